/*
 * Request body for signing an election: it names the vote by tableId and ownerVoteOpinCode, and
 * carries the signature in autograph, the chosen options in selectList and an interface version.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;
import java.util.List;

public class ElectionSignRequestModel implements Serializable {
    public long tableId;
    /**
     * No default is set, unlike the investigation requests, so it stays 0 unless the caller
     * supplies it.
     */
    public long interfaceVersion;
    public String autograph;
    public String ownerVoteOpinCode;
    public List<String> selectList;

    public String getAutograph() {
        return autograph;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getOwnerVoteOpinCode() {
        return ownerVoteOpinCode;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public long getTableId() {
        return tableId;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setOwnerVoteOpinCode(String ownerVoteOpinCode) {
        this.ownerVoteOpinCode = ownerVoteOpinCode;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
