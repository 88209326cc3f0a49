package com.cyvomex.android.modules.other.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the app download record request: the download link of the chosen app.
 */
public class DownloadResponse {

	@SerializedName("url")
	private String url;

	public String getUrl() {
		return url;
	}
}
