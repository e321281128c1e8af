/*
 * Turns JSON arrays of news items into News3Entity objects and keeps them in one IndexedList keyed
 * by id across paged requests. parseList resets on an INITIAL request, updates items already held,
 * appends new ones, sorts by publish time and sets hasMore from the list's growth, while
 * parseOrUpdateSingle maps one object's fields and resolves stock codes through SymbolProperty.
 * numberOfSources starts at 0, which disables batch trimming, until setNumberOfSources is called.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class News3EntityParser {

	/**
	 * List size after the last parse that grew the list; the next parse compares against it to
	 * decide hasMore.
	 */
	private int beforeSize;
	private boolean hasMore;

	private SymbolProperty symbolProperty;
	private IndexedList<News3Entity> news3EntityList;
	private int numberOfSources;


	public News3EntityParser(SymbolProperty symbolProperty) {
		this.beforeSize = 0;
		this.hasMore = true;

		this.symbolProperty = symbolProperty;
		this.news3EntityList = new IndexedList<>(new News3Entity());
	}


	/**
	 * Resets beforeSize along with the list, so the next parse that adds anything sets hasMore to
	 * true; hasMore itself is not reset here.
	 */
	public void clear() {
		news3EntityList.clear();
		beforeSize = 0;
	}

	public void setNumberOfSources(int numberOfRequests) {
		this.numberOfSources = numberOfRequests;
	}

	public long getFirstDate() {
		if (news3EntityList != null && news3EntityList.size() > 0) {
			return news3EntityList.get(0).getDateUnix();
		}

		return 0;
	}

	public long getLastDate() {
		if (news3EntityList != null && news3EntityList.size() > 0) {
			return news3EntityList.get(news3EntityList.size() - 1).getDateUnix();
		}

		return 0;
	}

	public IndexedList<News3Entity> getList() {
		return news3EntityList;
	}

	public boolean hasMore() {
		return hasMore;
	}



	public List<News3Entity> parseList(JSONArray jsonArray, String cookie, News3ListRequestType requestType) throws JSONException {

		boolean isInitialRequest = (requestType == News3ListRequestType.INITIAL);

		if (isInitialRequest || news3EntityList == null) {
			news3EntityList = new IndexedList<>(new News3Entity());
			beforeSize = 0;
		}

		List<News3Entity> tempList = new ArrayList<>();

		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				News3Entity entity = parseOrUpdateSingle(null, jsonArray.getJSONObject(i), cookie);

				// Items whose id is already held are updated in place and not added again, so a
				// refetched page does not duplicate entries.
				if (!news3EntityList.contains(entity.getId())) {
					tempList.add(parseOrUpdateSingle(null, jsonArray.getJSONObject(i), cookie));
				}
				else {
					parseOrUpdateSingle(news3EntityList.get(entity.getId()), jsonArray.getJSONObject(i), cookie);
				}

			}
		}


		// With several sources requested at once, only the first 1/numberOfSources of the new items is kept.
		if (numberOfSources > 1 && tempList.size() > 0) {
			// Rounded up: 10 new items with 3 sources gives 4 items kept, and a single new item
			// is kept.
			int middleIndex = (tempList.size() + numberOfSources - 1) / numberOfSources;
			tempList = tempList.subList(0, middleIndex);
		}


		news3EntityList.addAll(tempList);
		// The comparator compares o2 with o1, reversing compareLong's order on dateUnix; the whole
		// list is re-sorted after every batch.
		news3EntityList.sortList((o1, o2) -> NumberUtilities.compareLong(o2.getDateUnix(), o1.getDateUnix()));


		int currentSize = news3EntityList.size();
		// Example: beforeSize 20, a batch that grows the list to 30 sets hasMore and beforeSize
		// 30; a later non-REFRESH batch that leaves it at 30 sets hasMore false.
		if (currentSize > beforeSize) {
			hasMore = true;
			beforeSize = currentSize;
		}
		else if (requestType != News3ListRequestType.REFRESH || !hasMore) {
			hasMore = false;
		}


		return news3EntityList.getList();
	}


	/**
	 * When news3Entity is null a new entity is built; otherwise the given one is overwritten in
	 * place, with every list field replaced by a fresh list.
	 */
	public News3Entity parseOrUpdateSingle(News3Entity news3Entity, JSONObject jsonObject, String cookie) throws JSONException {

		if (news3Entity == null) {
			news3Entity = new News3Entity();
		}


		// optString gives an empty string for a missing key and optLong falls back to 0, so absent
		// fields do not throw here.
		news3Entity.id = jsonObject.optString("_id");
		news3Entity.source = jsonObject.optString("source");
		news3Entity.sourceReference = jsonObject.optString("sourceRef");
		news3Entity.title = jsonObject.optString("header");
		news3Entity.summary = jsonObject.optString("summary");
		news3Entity.contentUrl = jsonObject.optString("content");
		news3Entity.dateUnix = jsonObject.optLong("publishDate", 0);

		news3Entity.cookie = cookie;


		// A publish time of 0 leaves date as it was, so a fresh entity keeps date null and shows
		// "-".
		if (news3Entity.dateUnix != 0) {
			news3Entity.date = FDate.createFromUnix(news3Entity.dateUnix);
		}


		news3Entity.relatedSymbols = new ArrayList<>();
		news3Entity.relatedSymbolCodes = new ArrayList<>();

		JSONArray relatedStockCodes = jsonObject.optJSONArray("relatedStock");
		if (relatedStockCodes != null && relatedStockCodes.length() > 0) {
			for (int i=0; i<relatedStockCodes.length(); i++) {
				String code = relatedStockCodes.getString(i);

				// Blank codes are skipped; each kept code appends exactly one symbol lookup, so
				// both lists keep matching indexes.
				if (StringUtilities.notEmpty(code)) {
					news3Entity.relatedSymbolCodes.add(code);
					news3Entity.relatedSymbols.add(symbolProperty.searchSymbolWithCodeAndSerial(code, SerialCode.getStockSerialCodes()));
				}
			}
		}


		news3Entity.tags = new ArrayList<>();

		JSONArray tagsJsonArray = jsonObject.optJSONArray("tag");
		if (tagsJsonArray != null && tagsJsonArray.length() > 0) {
			for (int i=0; i<tagsJsonArray.length(); i++) {
				news3Entity.tags.add(tagsJsonArray.getString(i));
			}
		}


		if (jsonObject.optJSONObject("sender") != null) {
			JSONObject senderObject = jsonObject.optJSONObject("sender");

			News3Sender sender = new News3Sender();
			sender.title = senderObject.optString("title");

			// For KAP items with a sender title, the header is prefixed: sender "X" and header "Y"
			// give "X - Y"; the header is re-read first, so an update does not repeat the prefix.
			if (news3Entity.source.equals(News3Source.KAP.getKey()) && StringUtilities.notEmpty(sender.title)) {
				news3Entity.title = sender.title + " - " + news3Entity.title;
			}
		}


		news3Entity.attachments = new ArrayList<>();

		JSONArray attachmentsArray = jsonObject.optJSONArray("attachments");
		if (attachmentsArray != null && attachmentsArray.length() > 0) {
			for (int i=0; i<attachmentsArray.length(); i++) {
				String attachment = attachmentsArray.getString(i);
				news3Entity.attachments.add(attachment);
			}
		}

		// The first attachment becomes the image only for items created by pictured-news;
		// otherwise imageURL is cleared.
		if (jsonObject.optString("createdBy").equals("pictured-news") && news3Entity.attachments.size() > 0) {
			news3Entity.imageURL = news3Entity.attachments.get(0);
		}
		else {
			news3Entity.imageURL="";

		}

		return news3Entity;
	}




}
