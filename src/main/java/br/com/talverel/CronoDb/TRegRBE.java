/*
 * Plain field holder with no behavior; each field starts at its "no change" marker.
 */
package br.com.talverel.CronoDb;

/**
 * One row of the road book table (RBE). A field left at its initial value
 * (CTE_INT_NAO_ALTERA, CTE_DOUBLE_NAO_ALTERA or null) is not written by RBEDBManager,
 * so a fresh record carries only the fields to change.
 */
public class TRegRBE
{
    /**
     * Because -1 means no change, an int column can never be set to -1 through RBEDBManager.insert
     * or update.
     */
    public static final int    CTE_INT_NAO_ALTERA    = -1;
    /**
     * Equals the DEFAULT 999999 of the REAL columns in CAMPOS_RBE, so a row whose coordinates were
     * never written reads back as this marker.
     */
    public static final double CTE_DOUBLE_NAO_ALTERA = 999999.0;

    public int    iTIPO_REGISTRO       = CTE_INT_NAO_ALTERA;
    public int    iHODOM               = CTE_INT_NAO_ALTERA;
    public int    iBooleanIniTrc       = CTE_INT_NAO_ALTERA;
    public int    iBooleanZera         = CTE_INT_NAO_ALTERA;
    public int    iBooleanAfer         = CTE_INT_NAO_ALTERA;
    public int    iTipoTrc             = CTE_INT_NAO_ALTERA;
    public int    iVelMedia_1Casa      = CTE_INT_NAO_ALTERA;
    public int    iTdl_Tnt_Cent        = CTE_INT_NAO_ALTERA;
    public int    iVELO_INST           = CTE_INT_NAO_ALTERA;
    public int    iPC_NUM_DIGITADO     = CTE_INT_NAO_ALTERA;
    public int    iWPT_NUM_DIGITADO    = CTE_INT_NAO_ALTERA;
    public int    iCurecaQtde          = CTE_INT_NAO_ALTERA;
    public int    REG_MODIFICADOR_A    = CTE_INT_NAO_ALTERA;
    public int    REG_MODIFICADOR_B    = CTE_INT_NAO_ALTERA;
    public int    REG_MODIFICADOR_C    = CTE_INT_NAO_ALTERA;

    public double dRBE_CONF_KM_APARENTE_DECIMAL = CTE_DOUBLE_NAO_ALTERA;
    public double dWPT_LATITUDE                 = CTE_DOUBLE_NAO_ALTERA;
    public double dWPT_LONGITUDE                = CTE_DOUBLE_NAO_ALTERA;

    /**
     * null is skipped, but an empty string is written.
     */
    public String str_NOME_REF;
    public String strRBE_OBSERVACAO;

    /**
     * A null array is skipped, so removing a stored blob needs RBEDBManager's
     * updateXxx_Apagar_Null methods.
     */
    public byte[] vet_RBE_TULIPA_IMG_GIF_CRIPTO;
    public byte[] vet_RBE_TULIPA_IMG_VETOR;
    public byte[] vet_RBE_MSG_VOZ;
    public byte[] vet_RBE_IMG_MAO_LIVRE_VALIDO;
    public byte[] vet_RBE_IMG_MAO_LIVRE_VALIDO_WIN;
    public byte[] vet_RBE_IMG_MAO_LIVRE_DESCARTE;
}
