package br.com.talverel.libSom;

import java.util.ArrayList;
import java.util.List;

public class VozUtil
{
	/**
	 * Vozes que falam um numero inteiro: 0 a 99 numa so voz; acima, a centena (100, 200, 300 ou
	 * 500) e o resto. Uma centena sem voz propria eh falada digito a digito. Ex.: 120 = 100, 20.
	 */
	public static List<Sounds> ListaVozNumeroJuntado(int iNumero)
	{
		List<Sounds> Lista = new ArrayList<Sounds>();
		if (iNumero < 0)
			return Lista;
		if (iNumero < 100)
		{
			Lista.add(Sounds.fromIdx(iNumero + 1)); // VOZ_n esta no ordinal n + 1
			return Lista;
		}

		Sounds sCentena;
		switch (iNumero / 100)
		{
			case 1: sCentena = Sounds.VOZ_100; break;
			case 2: sCentena = Sounds.VOZ_200; break;
			case 3: sCentena = Sounds.VOZ_300; break;
			case 5: sCentena = Sounds.VOZ_500; break;
			default:
				for (char c : Integer.toString(iNumero).toCharArray())
					Lista.add(Sounds.fromIdx(c - '0' + 1));
				return Lista;
		}
		Lista.add(sCentena);
		if (iNumero % 100 != 0)
			Lista.add(Sounds.fromIdx(iNumero % 100 + 1));
		return Lista;
	}

	/**
	 * Acrescenta ao fim do destino os sons da origem, na ordem.
	 */
	public static void JoinListaDestinoOrigem(List<Sounds> ListaDestino, List<Sounds> ListaOrigem)
	{
		ListaDestino.addAll(ListaOrigem);
	}
}
