/*
 * Holds the settings for a news query: language, item count, sources, categories, related stocks,
 * requested fields, a tag operator and two date bounds. The setters mutate this object and return
 * it, so calls can be chained. Symbol and category setters clear each other's lists and set the
 * operator: setSymbols and setCategories choose "or", while setSymbolWithCategory chooses "all".
 * getFirstDate and getLastDate merge a caller's date with the stored bounds, treating values of 0
 * or less as unset.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class News3Options {
    protected String tagOperator;
    protected List<String> categories;
    protected List<String> relatedStocks;
    protected int count;
    protected String language;
    protected List<String> fields;
    protected List<String> sources;
    protected long maxFirstDate;
    protected long maxLastDate;

    private final static String TAG_OPERATOR_OR = "or";
    private final static String TAG_OPERATOR_ALL = "all";


    /**
     * Defaults are language "tr", 15 items, eight requested fields, operator "all", and both date
     * bounds at -1, meaning unset. The list-mutating setters rely on these non-null lists.
     */
    public News3Options() {
        categories = new ArrayList<>();
        relatedStocks = new ArrayList<>();
        sources = new ArrayList<>();

        this.language = "tr";
        this.fields = new ArrayList<>();
        this.fields.add("_id");
        this.fields.add("publishDate");
        this.fields.add("header");
        this.fields.add("summary");
        this.fields.add("content");
        this.fields.add("tag");
        this.fields.add("sources");
        this.fields.add("relatedStock");
        this.count = 15;
        maxFirstDate = -1;
        maxLastDate = -1;
        tagOperator = TAG_OPERATOR_ALL;
    }

    /**
     * Copies list references rather than their contents, so afterwards both objects share the same
     * list instances, and a clear on one changes the other. The tag operator and date bounds are
     * not copied.
     */
    public void fillFromOptions(News3Options newsOptions) {
        this.language = newsOptions.language;
        this.sources = newsOptions.sources;
        this.categories = newsOptions.categories;
        this.relatedStocks = newsOptions.relatedStocks;
        this.fields = newsOptions.fields;
        this.count = newsOptions.count;
    }

    public List<String> getSources() {
        return sources;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getRelatedStocks() {
        return relatedStocks;
    }

    public int getCount() {
        return count;
    }

    public String getTagOperator() {
        return this.tagOperator;
    }

    public long getMaxFirstDate() {
        return maxFirstDate;
    }

    public long getMaxLastDate() {
        return maxLastDate;
    }

    /**
     * Returns the smaller of the positive values. With maxFirstDate 100, a date of 150 gives 100,
     * 80 gives 80, and 0 gives 100. When neither value is positive, the result is 0.
     */
    public long getFirstDate(long date) {
        if (maxFirstDate > 0 && date > 0) {
            if (date >= maxFirstDate)
                return maxFirstDate;
            else
                return date;
        } else if (date > 0) {
            return date;
        } else if (maxFirstDate > 0)
            return maxFirstDate;
        else
            return 0;
    }

    /**
     * Returns the larger of the positive values. With maxLastDate 100, a date of 80 gives 100, 150
     * gives 150, and 0 gives 100. When neither value is positive, the result is 0.
     */
    public long getLastDate(long date) {
        if (maxLastDate > 0 && date > 0) {
            if (date <= maxLastDate)
                return maxLastDate;
            else
                return date;
        } else if (date > 0) {
            return date;
        } else if (maxLastDate > 0)
            return maxLastDate;
        else
            return 0;
    }

    public News3Options setLanguage(String language) {
        this.language = language;
        return this;
    }

    public News3Options setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Replaces both lists with one entry each and switches to "all", so results must match the
     * symbol and the category together.
     */
    public News3Options setSymbolWithCategory(String symbol, String category) {
        relatedStocks.clear();
        relatedStocks.add(symbol);
        categories.clear();
        categories.add(category);
        tagsAll();
        return this;
    }

    public News3Options setSymbols(String... symbols) {
        return setSymbols(Arrays.asList(symbols));
    }

    /**
     * Clears categories so only the given symbols filter results, and any one of them is enough
     * under "or".
     */
    public News3Options setSymbols(List<String> symbols) {
        categories.clear();
        relatedStocks.clear();

        relatedStocks.addAll(symbols);
        tagsOr();
        return this;
    }

    /**
     * Entries rejected by StringUtilities.notEmpty are skipped, and related stocks are cleared so
     * categories alone filter results.
     */
    public News3Options setCategories(String... categories) {
        this.categories.clear();
        this.relatedStocks.clear();

        for (int i = 0; i < categories.length; i++) {
            if (StringUtilities.notEmpty(categories[i]))
                this.categories.add(categories[i]);
        }

        tagsOr();
        return this;
    }

    public News3Options setSources(String... sources) {
        return setSources(Arrays.asList(sources));
    }

    public News3Options setSourceToNewsWithImages() {
        return setSources("PICNEWS");
    }

    /**
     * Copies the elements into the existing list, so later changes to the caller's list do not
     * affect these options.
     */
    public News3Options setSources(List<String> sources) {
        this.sources.clear();
        this.sources.addAll(sources);
        return this;
    }

    public News3Options tagsOr() {
        this.tagOperator = TAG_OPERATOR_OR;
        return this;
    }

    public News3Options tagsAll() {
        this.tagOperator = TAG_OPERATOR_ALL;
        return this;
    }

    public News3Options clearRelatedStocks() {
        relatedStocks.clear();
        return this;
    }

    public News3Options setMaxFirstDate(long maxFirstDate) {
        this.maxFirstDate = maxFirstDate;
        return this;
    }

    public News3Options setMaxLastDate(long maxLastDate) {
        this.maxLastDate = maxLastDate;
        return this;
    }
}
