package br.com.talverel.roadBook.PaintMao;

/**
 * PaintUtil asks its host to redraw the road book list after a drawing changed.
 */
public interface OnPaintUtilListener
{
	void onRefreshList();
}
