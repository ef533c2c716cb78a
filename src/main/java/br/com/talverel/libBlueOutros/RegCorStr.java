/*
 * Groups what the screen needs to show a link's status: the state, its colour, and a full and a
 * short message.
 */
package br.com.talverel.libBlueOutros;

import br.com.talverel.libBlue.EnumBlueStatus;

/**
 * Status do link para a tela: o estado, a cor e o texto (completo e abreviado).
 */
public class RegCorStr
{
	/**
	 * There is no constructor, so every field is null or 0 until its setter runs.
	 */
	private EnumBlueStatus opBlueStatus;
	private int            iColor;
	private String         strMsg;
	private String         strMsgAbreviado;

	public EnumBlueStatus getOpBlueStatus()                   { return opBlueStatus; }
	public void           setOpBlueStatus(EnumBlueStatus p)   { opBlueStatus = p; }
	public int            getiColor()                         { return iColor; }
	public void           setiColor(int p)                    { iColor = p; }
	public String         getStrMsg()                         { return strMsg; }
	public void           setStrMsg(String p)                 { strMsg = p; }
	public String         getStrMsgAbreviado()                { return strMsgAbreviado; }
	public void           setStrMsgAbreviado(String p)        { strMsgAbreviado = p; }
}
