package com.cyvomex.android.modules.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

/**
 * One task of the "data" list in GetStatusResponse.
 */
public class StatusModel implements Parcelable {
    /**
     * The task id, sent back as mission_id when a task is completed.
     */
    @SerializedName("mission_id")
    private String taskId;
    /**
     * "0" = not done, "1" = done, "2" = reward available.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    /**
     * Shown as "total/limit".
     */
    @SerializedName("total")
    private String total;
    @SerializedName("limit")
    private String limit;

    /**
     * Null or empty reads as "", because callers call equals on the result.
     */
    public String getTaskId() {
        return !ValidUtil.isEmpty(taskId) ? taskId : "";
    }

    /**
     * Null or empty reads as "", because callers call equals on the result.
     */
    public String getStatus() {
        return !ValidUtil.isEmpty(status) ? status : "";
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getLimit() {
        return limit;
    }

    public StatusModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.status);
        dest.writeString(this.title);
        dest.writeString(this.total);
        dest.writeString(this.limit);
    }

    protected StatusModel(Parcel in) {
        this.taskId = in.readString();
        this.status = in.readString();
        this.title = in.readString();
        this.total = in.readString();
        this.limit = in.readString();
    }

    public static final Parcelable.Creator<StatusModel> CREATOR = new Parcelable.Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel source) {
            return new StatusModel(source);
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };
}
