/*
 * One list serves two roles: findProvider reads it as ProviderEntry items mapping a data class to
 * a DataProvider, while the KeyframeSource methods read it as KeyframeEntry items. Callers must
 * fill it with the type their methods expect, since each element is cast on access.
 */
package com.lanbetec.photoeditor.picturelock.ImageUtils;

import c2.DateComparator;

import java.util.ArrayList;
import java.util.List;

import w2.DataProvider;

/** Holds provider entries or keyframes, depending on which of its roles is used. */
public final class ProviderRegistry implements f2.KeyframeSource {
    public final ArrayList providers;

    public ProviderRegistry() {
        this.providers = new ArrayList();
    }

    public ProviderRegistry(ArrayList providers) {
        this.providers = providers;
    }

    public synchronized DataProvider findProvider(Class dataClass) {
        int size;
        size = this.providers.size();
        for (int i = 0; i < size; i++) {
            g3.ProviderEntry entry = (g3.ProviderEntry) this.providers.get(i);
            // The first entry whose dataClass equals or is a supertype of the requested class
            // wins, so list order decides; with no match the result is null.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.provider;
            }
        }
        return null;
    }

    @Override // f2.KeyframeSource
    public final c2.KeyframeAnimation createAnimation() {
        ArrayList entries = this.providers;
        if (((m2.KeyframeEntry) entries.get(0)).isStatic()) {
            return new DateComparator(1, entries);
        }
        return new c2.InterpolatedAnimation(entries);
    }

    @Override // f2.KeyframeSource
    public final List getKeyframes() {
        return this.providers;
    }

    @Override // f2.KeyframeSource
    public final boolean isStatic() {
        ArrayList entries = this.providers;
        // False for an empty list and for two or more entries, even if all of them are static.
        return entries.size() == 1 && ((m2.KeyframeEntry) entries.get(0)).isStatic();
    }
}
