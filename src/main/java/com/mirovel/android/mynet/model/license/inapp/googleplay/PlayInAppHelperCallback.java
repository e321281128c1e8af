/*
 * Receives PlayInAppHelper events. The three completion hooks do nothing by default, so a subclass
 * must supply only onError and onSuccessSetup.
 */
package com.mirovel.android.mynet.model.license.inapp.googleplay;

import com.mirovel.android.mynet.model.license.inapp.googleplay.util.Inventory;

import org.json.JSONArray;

public abstract class PlayInAppHelperCallback {

  public void onCompleteInventory(Inventory inventory) {

  }

  public void onCompletePurchase(JSONArray purchasesJSON) {

  }

  public void onCompleteConsume() {

  }

  public abstract void onError(String message);

  public abstract void onSuccessSetup();
}
