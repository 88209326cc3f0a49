/*
 * Holds per-node busy values that Gson reads from the "list" key, parcels them as a typed list,
 * and copies them onto a list of node models by matching ids. applyTo changes the given models in
 * place and returns nothing, so callers see the change through their own list.
 */
package com.cyvomex.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.main.model.BusyModel;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

import java.util.List;

public class UpdateBusyResponse implements Parcelable {

    @SerializedName("list")
    private List<BusyModel>busyModels;

    public List<BusyModel> getBusyModels() {
        return busyModels;
    }

    public void setBusyModels(List<BusyModel> busyModels) {
        this.busyModels = busyModels;
    }

    /**
     * Sets the busy value of each model whose nation id matches an entry's node id, ignoring case.
     * Null models are skipped, and a null list changes nothing.
     */
    public void applyTo(List<NationalChildVPNModel> models) {
        if (models == null) return;
        for (NationalChildVPNModel model : models) {
            // Every model is compared with every entry, so when two entries share a node id, the
            // later one in the list sets the final value.
            for (BusyModel busyModel : busyModels) {
                if (!ValidUtil.isEmpty(model)
                    && model.getNationId().equalsIgnoreCase(busyModel.getNodeId())) {
                    model.setBusybusy(busyModel.getBusybusy());
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(busyModels);
    }

    public UpdateBusyResponse() {
    }

    protected UpdateBusyResponse(Parcel in) {
        // Entries are rebuilt with BusyModel.CREATOR in the order they were written.
        this.busyModels = in.createTypedArrayList(BusyModel.CREATOR);
    }

    public static final Parcelable.Creator<UpdateBusyResponse> CREATOR = new Parcelable.Creator<UpdateBusyResponse>() {
        @Override
        public UpdateBusyResponse createFromParcel(Parcel source) {
            return new UpdateBusyResponse(source);
        }

        @Override
        public UpdateBusyResponse[] newArray(int size) {
            return new UpdateBusyResponse[size];
        }
    };
}
