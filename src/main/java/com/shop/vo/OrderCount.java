/*
 * Holds order totals for each state (all, submitted, executing, waiting for receipt, waiting for
 * rating, invalid), and pairs every state except "all" with an unread count. Every field is a
 * plain int that stays 0 until it is set.
 */
package com.shop.vo;

import java.io.Serializable;

public class OrderCount implements Serializable {
	/**
	 * allStateCount is set on its own. Nothing here sums the per-state counts, so it can disagree
	 * with them if callers set the values separately.
	 */
	private int allStateCount;
	public int getAllStateCount() { return allStateCount; }
	public void setAllStateCount(int allStateCount) { this.allStateCount = allStateCount; }
	private int clientWaitForRecevie;
	public int getClientWaitForRecevie() { return clientWaitForRecevie; }
	public void setClientWaitForRecevie(int clientWaitForRecevie) { this.clientWaitForRecevie = clientWaitForRecevie; }
	private int excutingOrderCount;
	public int getExcutingOrderCount() { return excutingOrderCount; }
	public void setExcutingOrderCount(int excutingOrderCount) { this.excutingOrderCount = excutingOrderCount; }
	private int submitOrderCount;
	public int getSubmitOrderCount() { return submitOrderCount; }
	public void setSubmitOrderCount(int submitOrderCount) { this.submitOrderCount = submitOrderCount; }
	private int waitForRate;
	public int getWaitForRate() { return waitForRate; }
	public void setWaitForRate(int waitForRate) { this.waitForRate = waitForRate; }
	private int invalid;
	public int getInvalid() { return invalid; }
	public void setInvalid(int invalid) { this.invalid = invalid; }
	/**
	 * Each of the five unread counts pairs with one of the five per-state counts, and
	 * allStateCount has no unread partner. No field totals the unread counts, so a caller needing
	 * that total adds the five itself; for example, 1+0+2+0+0 gives 3.
	 */
	private int clientWaitForRecevieUnReadCount;
	public int getClientWaitForRecevieUnReadCount() { return clientWaitForRecevieUnReadCount; }
	public void setClientWaitForRecevieUnReadCount(int clientWaitForRecevieUnReadCount) { this.clientWaitForRecevieUnReadCount = clientWaitForRecevieUnReadCount; }
	private int excuteingUnReadCount;
	public int getExcuteingUnReadCount() { return excuteingUnReadCount; }
	public void setExcuteingUnReadCount(int excuteingUnReadCount) { this.excuteingUnReadCount = excuteingUnReadCount; }
	private int invalidUnReadCount;
	public int getInvalidUnReadCount() { return invalidUnReadCount; }
	public void setInvalidUnReadCount(int invalidUnReadCount) { this.invalidUnReadCount = invalidUnReadCount; }
	private int submitUnReadCount;
	public int getSubmitUnReadCount() { return submitUnReadCount; }
	public void setSubmitUnReadCount(int submitUnReadCount) { this.submitUnReadCount = submitUnReadCount; }
	private int waitForRateUnReadCount;
	public int getWaitForRateUnReadCount() { return waitForRateUnReadCount; }
	public void setWaitForRateUnReadCount(int waitForRateUnReadCount) { this.waitForRateUnReadCount = waitForRateUnReadCount; }
}
