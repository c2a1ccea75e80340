/*
 * Stubs out an ad manager: almost every call does nothing or reports an empty state, with null
 * ids, sizes, listeners and handlers, and false for loading, ready and showing. loadAd is the one
 * method with an effect beyond a field write: it logs that Google Play services is missing or out
 * of date and posts a task to the main handler. setAdListener stores its argument in the public
 * listener field.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.zo;

import app.adutil.AdHandlers;
import app.adutil.AdLogger;
import app.tasks.TaskRunnable;
import app.wrapper.WrappedObject;

public final class AdSettingsStub extends AdManagerStub {
	/**
	 * Within this class it is set only by setAdListener; it starts null, and a later call replaces
	 * the earlier value.
	 */
	public IAdListener listener;

	@Override
	public final void destroy() {
	}

	@Override
	public final boolean isLoading() {
		// Always false, since loadAd keeps no loading state.
		return false;
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void setAdSize(zzq adSize) {
	}

	@Override
	public final String getAdUnitName() {
		return null;
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void setLanguageSelectListener(LanguageSelectListener languageSelectListener) {
	}

	@Override
	public final void stopLoading() {
	}

	@Override
	public final void setAdCallback(IAdCallback callback) {
	}

	@Override
	public final void show() {
	}

	@Override
	public final void setImmersiveMode(boolean z) {
	}

	@Override
	public final void loadAdWithCallback(zzl request, UiUpdateRunnable2 uiUpdateRunnable2) {
	}

	@Override
	public final void recordImpression() {
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void setRewardHandler(zo handler) {
	}

	@Override
	public final void setVideoHandler(of handler) {
	}

	@Override
	public final void setWrappedObject(WrappedObject wrapper) {
	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final void setPlaybackOptions(zzfk options) {
	}

	@Override
	public final void setAlbumCreateTask(AlbumCreateTask albumCreateTask) {
	}

	@Override
	public final IAdListener getAdListener() {
		return null;
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void setManualImpressionsRequired(boolean z) {
	}

	@Override
	public final zzq getAdSize() {
		return null;
	}

	@Override
	public final Bundle getExtras() {
		// A new empty Bundle on each call, so callers never get null, and edits to it are not kept
		// for the next call.
		return new Bundle();
	}

	@Override
	public final boolean loadAd(zzl request) {
		// The request is ignored; each call logs once and posts one TaskRunnable built with 16 and
		// this stub.
		AdLogger.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
		AdHandlers.mainHandler.post(new TaskRunnable(16, this));
		// False is returned without waiting for the posted task.
		return false;
	}

	@Override
	public final IAdEventHandler getEventHandler() {
		return null;
	}

	@Override
	public final void clear() {
	}

	@Override
	public final IAdState getState() {
		return null;
	}

	@Override
	public final void release() {
	}

	@Override
	public final void setPlacementParcel(zzw placement) {
	}

	@Override
	public final SkipClickListener getSkipClickListener() {
		return null;
	}

	@Override
	public final WrappedObject getWrappedObject() {
		return null;
	}

	@Override
	public final boolean isShowing() {
		return false;
	}

	@Override
	public final void disconnect() {
	}

	@Override
	public final void setAdClickListener(IAdClickListener clickListener) {
	}

	@Override
	public final String getAdapterName() {
		return null;
	}

	@Override
	public final void setRequestHandler(lc handler) {
	}

	@Override
	public final String getResponseId() {
		return null;
	}

	@Override
	public final void setEventHandler(IAdEventHandler eventHandler) {
	}

	@Override
	public final void setAdListener(IAdListener adListener) {
		// Keeps the reference itself; nothing in this class calls it.
		this.listener = adListener;
	}
}
