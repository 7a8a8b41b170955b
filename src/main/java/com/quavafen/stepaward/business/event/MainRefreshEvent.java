/*
 * Empty marker event whose type alone carries the meaning.
 */
package com.quavafen.stepaward.business.event;

public class MainRefreshEvent {
}
