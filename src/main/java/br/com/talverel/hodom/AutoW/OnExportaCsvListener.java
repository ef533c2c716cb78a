/*
 * Receives the export's result text, then onFinish, both from the export thread.
 */
package br.com.talverel.hodom.AutoW;

public interface OnExportaCsvListener {
    void onMessage(String strMsg);
    void onFinish();
}
