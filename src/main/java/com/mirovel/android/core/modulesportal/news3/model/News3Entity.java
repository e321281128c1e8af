/*
 * Holds one news item: identifiers, related symbol codes and their resolved symbols, tags, sender,
 * text, publish time and attachments. The parser fills the protected fields directly, the parcel
 * wrapper copies all of them except relatedSymbols, and getIndex exposes the id so lists can look
 * items up by it. Getters return the stored lists themselves, so changes a caller makes show up in
 * the entity.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.Indexable;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

public class News3Entity implements Indexable {


	protected String id;
	protected String source; //Tipi
	protected String sourceReference;
	protected List<String> relatedSymbolCodes;
	/**
	 * Transient and also skipped by the parcel wrapper, so it is empty again after the entity is
	 * rebuilt from a parcel; relatedSymbolCodes is the copy that survives.
	 */
	protected transient List<Symbol> relatedSymbols;
	protected List<String> tags;
	protected News3Sender sender;

	protected String title;
	protected String summary;
	protected String contentUrl;
	protected long dateUnix;
	protected FDate date;
	protected String cookie;
	protected List<String> attachments;
	protected String imageURL;


	/**
	 * Strings start empty and lists start as empty ArrayLists; cookie and date are left null, and
	 * date stays null until setDate or a nonzero publish time sets it.
	 */
	public News3Entity() {
		id = "";
		source = "";
		sourceReference = "";

		relatedSymbolCodes  = new ArrayList<>();
		relatedSymbols  = new ArrayList<>();
		tags  = new ArrayList<>();
		sender  = new News3Sender();

		title = "";
		summary = "";
		contentUrl = "";
		dateUnix = 0;
		date = null;
		attachments = new ArrayList<>();
		imageURL = "";
	}


	public String getId() {
		return id;
	}

	public String getSource() {
		return source;
	}

	public String getSourceReference() {
		return sourceReference;
	}

	public List<String> getRelatedSymbolCodes() {
		return relatedSymbolCodes;
	}

	public List<Symbol> getRelatedSymbols() {
		return relatedSymbols;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public long getDateUnix() {
		return dateUnix;
	}

	public String getCookie() {
		return cookie;
	}

	public String getDateFormatted(String dateFormat) {

		// Without a date, for example when none was parsed, returns "-" instead of formatting.
		if (date != null) {
			return DateUtilities.format(date, dateFormat);
		}

		return "-";
	}

	public String getDateFormatted() {

		return getDateFormatted("DD.MM.YYYY hh:mm:ss");
	}

	public String getSourceDisplay() {
		return News3SourceType.getValue(getSource());
	}

	public News3Sender getSender() {
		return sender;
	}


	@Override
	public String getIndex() {
		// The id is the lookup key; the parser checks membership and fetches existing items by
		// this value.
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSourceReference(String sourceReference) {
		this.sourceReference = sourceReference;
	}

	public void setRelatedSymbolCodes(List<String> relatedSymbolCodes) {
		this.relatedSymbolCodes = relatedSymbolCodes;
	}

	public void setRelatedSymbols(List<Symbol> relatedSymbols) {
		this.relatedSymbols = relatedSymbols;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setSender(News3Sender sender) {
		this.sender = sender;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public void setDateUnix(long dateUnix) {
		this.dateUnix = dateUnix;
	}

	public void setDate(FDate date) {
		this.date = date;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
}
