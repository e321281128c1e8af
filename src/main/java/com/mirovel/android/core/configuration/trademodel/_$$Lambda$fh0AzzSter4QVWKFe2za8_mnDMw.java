/*
 * Supplies, through one shared INSTANCE, an IndexProvider whose index for a value is that value's
 * length as an int array.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.collections.IndexProvider;

import java.io.Serializable;

public final class _$$Lambda$fh0AzzSter4QVWKFe2za8_mnDMw implements IndexProvider, Serializable {
    public static final _$$Lambda$fh0AzzSter4QVWKFe2za8_mnDMw INSTANCE = new _$$Lambda$fh0AzzSter4QVWKFe2za8_mnDMw();

    private _$$Lambda$fh0AzzSter4QVWKFe2za8_mnDMw() {
    }

    public final int getIndex(Object obj) {
        // Any argument that is not an int[] fails this cast with ClassCastException.
        return ((int[]) obj).length;
    }
}
