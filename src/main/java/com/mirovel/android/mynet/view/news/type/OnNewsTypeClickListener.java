/*
 * Callback that receives the NewsType of a tapped news type row.
 */
package com.mirovel.android.mynet.view.news.type;

import com.mirovel.android.core.configuration.model.NewsType;

public interface OnNewsTypeClickListener {
    void onNewsTypeClick(NewsType newsType);
}
