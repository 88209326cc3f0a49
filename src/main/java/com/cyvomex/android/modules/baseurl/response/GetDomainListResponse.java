/*
 * Response whose JSON "url" array is mapped by Gson into domainUrl. It is Parcelable: it writes
 * that array with writeStringArray and rebuilds it with createStringArray.
 */
package com.cyvomex.android.modules.baseurl.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetDomainListResponse implements Parcelable {

  /**
   * Gson fills this field from the JSON key "url", not from the field name.
   */
  @SerializedName("url")
  private String[] domainUrl;

  public String[] getDomainUrl() {
    return domainUrl;
  }

  public void setDomainUrl(String[] domainUrl) {
    this.domainUrl = domainUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringArray(this.domainUrl);
  }

  public GetDomainListResponse() {
  }

  protected GetDomainListResponse(Parcel in) {
    // Reads the array in the same form writeToParcel wrote it; a null array written out comes back
    // as null.
    this.domainUrl = in.createStringArray();
  }

  public static final Creator<GetDomainListResponse> CREATOR = new Creator<GetDomainListResponse>() {
    @Override
    public GetDomainListResponse createFromParcel(Parcel source) {
      return new GetDomainListResponse(source);
    }

    @Override
    public GetDomainListResponse[] newArray(int size) {
      return new GetDomainListResponse[size];
    }
  };
}
