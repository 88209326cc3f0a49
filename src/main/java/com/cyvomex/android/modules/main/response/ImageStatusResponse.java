/*
 * Reads a "1"-coded flag from the "data" key. getStatus returns true only for "1", and false when
 * the text is empty or anything else.
 */
package com.cyvomex.android.modules.main.response;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class ImageStatusResponse {

    @SerializedName("data")
    private String status;

    public Boolean getStatus(){
        if(!ValidUtil.isEmpty(status)) {
            return status.equalsIgnoreCase("1");
        } else {
            return false;
        }
    }

    public void setStatus(String status){
        this.status=status;
    }
}
