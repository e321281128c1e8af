/*
 * Runs symbol searches off the caller's thread by handing one reused SymbolSearchRunnable to an
 * ExecutorService. The constructor hooks the runnable's callback and search property. Each
 * requestSearch bumps the runnable's id, cancels any running Future, resets the property and
 * submits again. Start, cancel and completion events from the runnable are forwarded to the
 * Callback through uiCall.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class SymbolSearchHelper extends BaseHelper {

  protected Callback callback;
  protected SymbolSearchRunnable symbolSearchRunnable;
  protected ExecutorService singleThreadExecutor;
  protected Future current;
  protected PortalProperty portalProperty;
  protected UserProperty userProperty;
  protected SymbolSearchProperty symbolSearchProperty;
  protected AtomicInteger searchCount;

  /**
   * This bridges the runnable to the helper. Completion goes through the overridable
   * onSearchComplete, while start and cancel go straight to callback.
   */
  private SymbolSearchRunnable.Callback symbolSearchRunnableCallback =
      new SymbolSearchRunnable.Callback() {
        @Override public void onSearchCompleted(List<SymbolSearchItem> results,
            SymbolSearchResponse response) {
          onSearchComplete(results, response);
        }

        @Override public void onSearchCancel() {
          uiCall(callback::onSearchCancel);
        }

        @Override public void onSearchStart() {
          uiCall(callback::onSearchStart);
        }
      };

  /**
   * The runnable is told about this helper's callback and property here, so it must not be shared
   * with another helper.
   */
  protected SymbolSearchHelper(Callback callback, PortalProperty portalProperty,
      UserProperty userProperty, SymbolSearchRunnable symbolSearchRunnable,
      ExecutorService singleThreadExecutor, SymbolSearchProperty symbolSearchProperty) {
    this.callback = callback;
    this.symbolSearchRunnable = symbolSearchRunnable;
    this.singleThreadExecutor = singleThreadExecutor;
    this.symbolSearchProperty = symbolSearchProperty;
    this.portalProperty = portalProperty;
    this.userProperty = userProperty;
    this.searchCount = new AtomicInteger(1);
    this.symbolSearchRunnable.setCallback(symbolSearchRunnableCallback);
    this.symbolSearchRunnable.setSymbolSearchProperty(symbolSearchProperty);
  }

  /**
   * searchCount starts at 1 and is incremented first, so the first search gets id 2.
   */
  public void requestSearch(String wordToSearch) {
    //id should increase for each new search request so that old ones are ignored if any
    symbolSearchRunnable.setId(searchCount.incrementAndGet());
    //also cancel current if any
    cancelCurrent();
    //prepare for new search
    symbolSearchProperty.setEmptyResultPolicy(EmptyResultPolicy.RETURN_ALL);
    // The same runnable object is changed and resubmitted, so the word is set only after
    // cancelCurrent has been asked to stop the previous run.
    symbolSearchRunnable.setWordToSearch(wordToSearch);
    //fire runnable to search
    current = singleThreadExecutor.submit(symbolSearchRunnable);
  }

  /**
   * It acts only on a Future that is neither done nor cancelled, so a second call, or a call after
   * completion, sends no extra onSearchCancel. cancel(true) lets the running task be interrupted.
   */
  public void cancelCurrent() {
    if (current != null && !current.isCancelled() && !current.isDone()) {
      current.cancel(true);
      uiCall(callback::onSearchCancel);
    }
  }

  /**
   * Subclasses can override this to change results before they reach the callback.
   */
  protected void onSearchComplete(List<SymbolSearchItem> results, SymbolSearchResponse response) {
    uiCall(() -> callback.onSearchComplete(results, response));
  }

  public SymbolSearchProperty searchProperty() {
    return symbolSearchProperty;
  }

  /**
   * Every method has an empty body, so a subclass overrides only the events it needs.
   */
  public static class Callback {

    public void onSearchStart() {
    }

    public void onSearchCancel() {
    }

    public void onSearchComplete(List<SymbolSearchItem> result, SymbolSearchResponse response) {
    }
  }
}
