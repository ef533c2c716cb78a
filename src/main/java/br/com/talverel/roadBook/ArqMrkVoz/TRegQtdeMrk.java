/*
 * Six independent counters, each with its getter and setter, plus one method that prints them all
 * with their sum; the class itself never fills them.
 */
package br.com.talverel.roadBook.ArqMrkVoz;

/**
 * Count of the voice markings of the road book by kind of sound (ArqVoz.ContagemMarcacoesVoz).
 */
public class TRegQtdeMrk
{
	/**
	 * Every counter starts at 0 by Java default, so a kind never set still prints and adds nothing
	 * to the total.
	 */
	private int iQtde_SomPerigo;
	private int iQtde_SomEmFrente;
	private int iQtde_SomAtencao;
	private int iQtde_SomEsquerda;
	private int iQtde_SomDireita;
	private int iQtde_SomGravadoUser;

	public int getiQtde_SomPerigo()             { return iQtde_SomPerigo; }
	public void setiQtde_SomPerigo( int i )     { iQtde_SomPerigo = i; }

	public int getiQtde_SomEmFrente()           { return iQtde_SomEmFrente; }
	public void setiQtde_SomEmFrente( int i )   { iQtde_SomEmFrente = i; }

	public int getiQtde_SomAtencao()            { return iQtde_SomAtencao; }
	public void setiQtde_SomAtencao( int i )    { iQtde_SomAtencao = i; }

	public int getiQtde_SomEsquerda()           { return iQtde_SomEsquerda; }
	public void setiQtde_SomEsquerda( int i )   { iQtde_SomEsquerda = i; }

	public int getiQtde_SomDireita()            { return iQtde_SomDireita; }
	public void setiQtde_SomDireita( int i )    { iQtde_SomDireita = i; }

	public int getiQtde_SomGravadoUser()        { return iQtde_SomGravadoUser; }
	public void setiQtde_SomGravadoUser( int i ) { iQtde_SomGravadoUser = i; }

	public String ToStringComTotal()
	{
		// The total is summed on each call, not stored, so it always matches the counters; e.g.
		// Perigo=2 and Direita=3 with the rest at 0 give Total=5.
		int iTotal = iQtde_SomPerigo + iQtde_SomEmFrente + iQtde_SomAtencao + iQtde_SomEsquerda + iQtde_SomDireita + iQtde_SomGravadoUser;

		return "Perigo=" + iQtde_SomPerigo + " Em frente=" + iQtde_SomEmFrente + " Atenção=" + iQtde_SomAtencao
				+ " Esquerda=" + iQtde_SomEsquerda + " Direita=" + iQtde_SomDireita + " Gravados=" + iQtde_SomGravadoUser
				+ " Total=" + iTotal;
	}
}
