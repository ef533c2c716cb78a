/*
 * Callbacks that refresh a message and show the no-signal warning with a drawable, or hide it.
 */
package br.com.talverel.appTotemBase.batSemSinal;

import android.graphics.drawable.Drawable;

public interface OnSemSinalControllerListener
{
	void onNeedRefresh(String strMsg);

	void onMsgVisible(Drawable drawable);

	void onMsgGone();
}
