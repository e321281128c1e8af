/*
 * Screen that lists the licenses the user can buy, through an InAppHelper it drives with
 * InAppHelperCallback. Each time the screen resumes, it registers the callback again and requests
 * license data. The helper's replies move the StateLayout from progress to content, fill the
 * adapter, or show alert dialogs. Tapping a product opens InAppProductDetailScreen with that
 * product. The restore button asks the helper to restore purchases.
 */
package com.mirovel.android.mynet.view.license.inapp.list;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.license.inapp.InAppHelper;
import com.mirovel.android.mynet.model.license.inapp.InAppHelperCallback;
import com.mirovel.android.mynet.model.license.inapp.InAppProductList;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.license.inapp.detail.InAppProductDetailScreen;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class InAppProductListScreen extends BaseScreenView {

  @BindView(R.id.screenInAppProductList_mynetToolbar)
  MynetToolbar toolbar;

  @BindView(R.id.screenInAppProductList_stateLayout)
  StateLayout stateLayout;

  @BindView(R.id.screenInAppProductList_textView_username)
  TextView textView_username;

  @BindView(R.id.screenInAppProductList_recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.screenInAppProductList_frameLayout_restoreContainer)
  FrameLayout frameLayout_restoreContainer;

  private InAppProductListAdapter inAppProductListAdapter;

  private InAppHelper inAppHelper;

  /**
   * Passes the tapped product as a parcelable extra under the key EXTRAS_IN_APP_PRODUCT.
   */
  private InAppProductListAdapter.Callback callback = inAppProduct -> history().goTo(InAppProductDetailScreen.class).withExtraParcelable("EXTRAS_IN_APP_PRODUCT", inAppProduct).commit();

  private InAppHelperCallback inAppHelperCallback = new InAppHelperCallback() {

    @Override
    public void onStart(RequestInfo requestInfo) {
      stateLayout.setStateProgressOverContent();
    }

    @Override
    public void onSuccessSetup() {
      // Once setup succeeds, licenses are requested again.
      inAppHelper.requestLicense();
    }

    @Override
    public void onError(ResponseInfo responseInfo, String errorMessage) {
      // Clears the progress state before the dialog. If responseInfo is null, errorMessage is
      // shown. Otherwise errorMessage is only the fallback for when showing the request result
      // returns false.
      stateLayout.setStateContent();
      if (responseInfo == null) {
        getDialogHelper().showAlertDialog(errorMessage);
      } else if (!getDialogHelper().showAlertDialog(responseInfo.getRequestResult())) {
        getDialogHelper().showAlertDialog(errorMessage);
      }
    }

    @Override
    public void onCompleteProduct(final ResponseInfo responseInfo, final InAppProductList inAppProductList, final boolean hasLicense) {
      stateLayout.setStateContent();
      // A null list leaves the rows already shown.
      if (inAppProductList != null) {
        inAppProductListAdapter.update(inAppProductList.getList());
      }
    }

    @Override
    public void onCompletePurchase(ResponseInfo responseInfo, String message) {
      // Runs the base class handling before this screen clears progress and shows the message.
      super.onCompletePurchase(responseInfo, message);
      stateLayout.setStateContent();
      getDialogHelper().showAlertDialog(message);
    }
  };

  public InAppProductListScreen(final ScreenProperties screenProperties, final Bundle extras) {
    super(screenProperties, extras);

    // Must run before the toolbar, list and username views below are used.
    setContentAndBind(R.layout.screen_inapp_product_list);

    toolbar.setTitle(R.string.Lisans_Satisi);
    toolbar.setNavigationToBack();

    inAppProductListAdapter = new InAppProductListAdapter(getContext());
    inAppProductListAdapter.setCallback(callback);
    recyclerView.setAdapter(inAppProductListAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    inAppHelper = InAppHelper.create();
    // The server time is read once, here; rows without a license use it for their period label.
    inAppProductListAdapter.setServerDate(inAppHelper.getServerTime());

    textView_username.setText(inAppHelper.getUsername());

    // Progress stays shown until the helper's first reply.
    stateLayout.setStateProgressOverContent();
  }

  @Override
  public boolean isParentScreen() {
    return false;
  }

  @Override
  public void sendScreenEvent() {
    eventScreenList(R.string.Lisans_Satisi);
  }

  @Override
  public void onScreenResume() {
    super.onScreenResume();
    // The callback is set before each request, so replies to it reach this screen.
    inAppHelper.setInAppHelperCallback(inAppHelperCallback);
    inAppHelper.requestLicense();
  }

  //region Click

  @OnClick(R.id.screenInAppProductList_button_restore)
  public void onRestoreClick() {
    inAppHelper.restore();
  }
  //endregion
}
