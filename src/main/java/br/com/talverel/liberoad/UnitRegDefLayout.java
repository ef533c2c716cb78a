/*
 * Holds four screen rectangles and one default height for a layout record. Each rectangle getter
 * creates an empty Rect on first use, so callers never receive null and can fill the returned
 * object in place.
 */
package br.com.talverel.liberoad;

import android.graphics.Rect;

public class UnitRegDefLayout
{
	/**
	 * These start null. The matching getter replaces null with an empty Rect and keeps that
	 * instance, so edits to the returned Rect change the stored one. A setter given null makes the
	 * next get create a fresh empty Rect.
	 */
	private Rect rectBordaOdom, rectProgress, rectEstouAqui, rectTulipa;
	private int iAlturaDefaultDaRef_Exclusivo_NBP;
	
	public UnitRegDefLayout()
	{
		// The height starts at 0 until its setter is called.
		iAlturaDefaultDaRef_Exclusivo_NBP = 0;
	}
	
	public Rect getrectBordaOdom() {
		if ( rectBordaOdom == null )
			rectBordaOdom = new Rect(0, 0, 0, 0);
		return rectBordaOdom;
	}
	
	public void setrectBordaOdom(Rect rectBordaOdom) {
		this.rectBordaOdom = rectBordaOdom;
	}
	
	public Rect getRectProgress() {
		if ( rectProgress == null )
			rectProgress = new Rect(0, 0, 0, 0);
		return rectProgress;
	}
	
	public void setRectProgress(Rect rectProgress) {
		this.rectProgress = rectProgress;
	}
	
	public Rect getRectEstouAqui() {
		if ( rectEstouAqui == null )
			rectEstouAqui = new Rect(0, 0, 0, 0);
		return rectEstouAqui;
	}
	
	public void setRectEstouAqui(Rect rectEstouAqui) {
		this.rectEstouAqui = rectEstouAqui;
	}
	
	public Rect getRectTulipa() {
		if ( rectTulipa == null )
			rectTulipa = new Rect(0, 0, 0, 0);
		return rectTulipa;
	}
	
	public void setRectTulipa(Rect rectTulipa) {
		this.rectTulipa = rectTulipa;
	}

	public int getiAlturaDefaultDaRef_Exclusivo_NBP() {
		return iAlturaDefaultDaRef_Exclusivo_NBP;
	}

	public void setiAlturaDefaultDaRef_Exclusivo_NBP(int iAlturaDefaultDaRef_Exclusivo_NBP) {
		this.iAlturaDefaultDaRef_Exclusivo_NBP = iAlturaDefaultDaRef_Exclusivo_NBP;
	}

}
