/*
 * Single-method callback; SelfRallyController takes one implementation through its constructor and
 * keeps it.
 */
package br.com.talverel.SelfRally;

public interface OnSelfRallyControlerListener {
	void onChekinRealizado();
}
