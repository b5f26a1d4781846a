/*
 * Payload of selectSendLog: the send-log record in sendInfo and the Houses it lists in housesInfo.
 * Being Serializable, it can travel as a whole only if SendInfo and Houses are Serializable too.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.SendInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class SendLogResponse implements Serializable {
	public SendInfo sendInfo;

	public ArrayList<Houses> housesInfo;

	public SendInfo getSendInfo() {
		return sendInfo;
	}

	public void setSendInfo(SendInfo sendInfo) {
		this.sendInfo = sendInfo;
	}

	public ArrayList<Houses> getHousesInfo() {
		return housesInfo;
	}

	public void setHousesInfo(ArrayList<Houses> housesInfo) {
		this.housesInfo = housesInfo;
	}

}
