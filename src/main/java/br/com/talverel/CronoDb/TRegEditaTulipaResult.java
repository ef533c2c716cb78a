/*
 * Public fields filled by the popup and read by its caller; there are no methods, so nothing here
 * checks the values.
 */
package br.com.talverel.CronoDb;

import android.graphics.Bitmap;

/**
 * What an organizer tulip/data popup returns for one road book row. Numbers start at the
 * "no change" values of TRegRBE, into which they are copied.
 */
public class TRegEditaTulipaResult
{
    public long    lIDBanco;
    public String  strNomeRef;
    public String  strObs;
    public String  strRBE_OBSERVACAO;
    /**
     * An int the popup leaves untouched stays -1, which RBEDBManager skips once it is copied into
     * TRegRBE.
     */
    public int     iNumPC                        = TRegRBE.CTE_INT_NAO_ALTERA;
    public int     iNumWPT                       = TRegRBE.CTE_INT_NAO_ALTERA;
    public int     iTipoTrc                      = TRegRBE.CTE_INT_NAO_ALTERA;
    public int     iVelMedia_1Casa               = TRegRBE.CTE_INT_NAO_ALTERA;
    public int     iTdl_Tnt_Cent                 = TRegRBE.CTE_INT_NAO_ALTERA;
    public int     iCurecaQtde                   = TRegRBE.CTE_INT_NAO_ALTERA;
    public int     iHodom                        = TRegRBE.CTE_INT_NAO_ALTERA;
    /**
     * Stays 999999.0 unless edited, the double "no change" marker.
     */
    public double  dRBE_CONF_KM_APARENTE_DECIMAL = TRegRBE.CTE_DOUBLE_NAO_ALTERA;
    public int     REG_MODIFICADOR_A             = TRegRBE.CTE_INT_NAO_ALTERA;
    public int     REG_MODIFICADOR_B             = TRegRBE.CTE_INT_NAO_ALTERA;
    public int     REG_MODIFICADOR_C             = TRegRBE.CTE_INT_NAO_ALTERA;
    /**
     * The booleans start false and the strings, arrays and bitmaps start null, so for these fields
     * an unset value cannot be told apart from a false or a removal.
     */
    public boolean bAfer;
    public boolean bZera;
    public boolean bApagouCoisas;
    public byte[]  vet_RBE_TULIPA_IMG_GIF_CRIPTO;
    public byte[]  vet_RBE_TULIPA_IMG_VETOR;
    public Bitmap  bmpFixaValida;
    public Bitmap  bmpFixaDescarte;
}
