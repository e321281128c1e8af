/*
 * Sorts search results by match priority, highest first. Ties on priority fall to the owning
 * group's search priority, read from PortalProperty, again highest first. When both items are in
 * Group.BIST, a further tie falls to the serial code's search priority. The last tie-break is
 * ascending getCode order, which subclasses can change by overriding getCode.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SerialCode;

import java.util.Comparator;

public class SearchResultOrderComparator implements Comparator<SymbolSearchItem> {

  protected PortalProperty portalProperty;

  protected SearchResultOrderComparator(PortalProperty portalProperty) {
    this.portalProperty = portalProperty;
  }

  /**
   * It returns 1 when the second item's value is larger, which puts the first item after it. For
   * example, priorities 5 and 3 sort as 5 then 3.
   */
  @Override public int compare(SymbolSearchItem observer, SymbolSearchItem observed) {
    int observedItemPriority = observed.getPriority();
    int observerItemPriority = observer.getPriority();

    // Both group ids must resolve through getGroupList().getById, because their search priorities
    // are read at once.
    if (observedItemPriority == observerItemPriority) {
      Group observedGroup = portalProperty.getGroupList().getById(observed.getGroupId());
      Group observedObserver = portalProperty.getGroupList().getById(observer.getGroupId());
      int observedPriority = observedGroup.getSearchPriority();
      int observerPriority = observedObserver.getSearchPriority();

      if (observedPriority == observerPriority) {
        // Serial code priority is used only when both items are in this group. A mixed pair with
        // equal group priorities goes straight to code order.
        if (observedGroup.equals(Group.BIST) && observedObserver.equals(Group.BIST)) {
          SerialCode observerSerialCode = SerialCode.getByValue(observer.getSerialCode());
          SerialCode observedSerialCode = SerialCode.getByValue(observed.getSerialCode());
          int observerSerialPriority = observerSerialCode.getSearchPriority();
          int observedSerialPriority = observedSerialCode.getSearchPriority();

          if (observerSerialPriority == observedSerialPriority) {
            return getCode(observer).compareTo(getCode(observed));
          } else if (observedSerialPriority >= observerSerialPriority) {
            return 1;
          } else {
            return -1;
          }
        } else {
          return getCode(observer).compareTo(getCode(observed));
        }
      } else if (observedPriority >= observerPriority) {
        return 1;
      } else {
        return -1;
      }
    } else if (observedItemPriority >= observerItemPriority) {
      return 1;
    } else {
      return -1;
    }
  }

  /**
   * This is the last tie-break key, compared with String.compareTo, so the order is case-sensitive
   * and by character code.
   */
  protected String getCode(SymbolSearchItem searchItem) {
    return searchItem.getCode();
  }
}
