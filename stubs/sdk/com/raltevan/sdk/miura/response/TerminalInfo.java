// Stand-in for the card reader SDK (not served by any registry): what the reader says about itself.
package com.raltevan.sdk.miura.response;

import java.util.Date;

public class TerminalInfo {
    private String terminalId;
    private String mpiName;
    private String mpiVersion;
    private String osName;
    private String osVersion;
    private Date dateTime;

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getMpiName() {
        return mpiName;
    }

    public void setMpiName(String mpiName) {
        this.mpiName = mpiName;
    }

    public String getMpiVersion() {
        return mpiVersion;
    }

    public void setMpiVersion(String mpiVersion) {
        this.mpiVersion = mpiVersion;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public String toString() {
        return "TerminalInfo[terminalId=" + terminalId + ", mpi=" + mpiName + " " + mpiVersion
                + ", os=" + osName + " " + osVersion + ", dateTime=" + dateTime + "]";
    }
}
