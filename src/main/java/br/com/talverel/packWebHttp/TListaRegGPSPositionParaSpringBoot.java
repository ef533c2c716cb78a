/*
 * Holds the tracking points to be sent together, in one list.
 */
package br.com.talverel.packWebHttp;

import java.util.ArrayList;

public class TListaRegGPSPositionParaSpringBoot {
	public ArrayList<TRegGPSPositionParaSpringBoot> mListaRegGPSPositionParaSpringBoot = new ArrayList<TRegGPSPositionParaSpringBoot>();
}
