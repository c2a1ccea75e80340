/*
 * Acts as an ad loader builder that accepts and discards every setting except the ad listener.
 * setAdListener keeps the listener in a public field. createAdLoader returns an AdLoaderFallback
 * that holds this builder, so the listener stays reachable from the loader through its creator
 * field. Nothing else set here reaches the loader.
 */
package app.ads;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.yh;
import com.google.android.gms.internal.ads.zh;
import com.google.android.gms.internal.ads.zzbes;
import com.google.android.gms.internal.ads.zzblh;

public final class AdLoaderCreator extends AdLoaderBuilderStub {
	/**
	 * Null until setAdListener runs; a later call replaces the earlier listener.
	 */
	public IAdListener listener;

	@Override
	public final void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions) {
	}

	@Override
	public final void setSizedHandler(fi handler, zzq adSize) {
	}

	@Override
	public final void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions) {
	}

	@Override
	public final void setViewHandler(xj handler) {
	}

	@Override
	public final void setLoadedHandler(hi handler) {
	}

	@Override
	public final void setOptionsParcel(zzblh options) {
	}

	@Override
	public final void setPrimaryHandler(zh handler) {
	}

	@Override
	public final void setLanguageSelectListener(LanguageSelectListener languageSelectListener) {
	}

	@Override
	public final void setAdListener(IAdListener adListener) {
		this.listener = adListener;
	}

	@Override
	public final IAdLoader createAdLoader() {
		// Each call builds a new loader, but all of them point at this same builder, so a later
		// setAdListener is visible through each one's creator field.
		return new AdLoaderFallback(this);
	}

	@Override
	public final void addNamedHandler(String name, di handler, bi secondHandler) {
	}

	@Override
	public final void setExtraOptions(zzbes options) {
	}

	@Override
	public final void setSecondaryHandler(yh handler) {
	}
}
