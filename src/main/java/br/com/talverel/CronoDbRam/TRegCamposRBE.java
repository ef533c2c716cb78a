package br.com.talverel.CronoDbRam;

/**
 * One RBE row as loaded into RAM by RBE_RAM_Data. iTipoRegistro -1 marks an empty record.
 */
public class TRegCamposRBE
{
    public int     iNumRegDebug;
    public long    lIDBanco;
    public int     iOrder_ID;
    public int     iWin_ID;
    public double  dRBE_CONF_KM_APARENTE_DECIMAL = 999999.0;
    public int     lOdom;
    public boolean bZeramento;
    public int     iTipoRegistro = -1;
    public int     iHP;
    public String  strNomeRef;
    public boolean bInicioTrecho;
    public double  dLat;
    public double  dLon;
    public int     iTrcNum;
    public int     iTrcTipo;
    public int     iTmp_Tdl_Tnt_Cent;
    public int     iVel_1Casa;

    // Um zeramento conta como hodometro zero
    public int getlOdom_CorrigidoParaZero_SeZeramento()
    {
        return bZeramento ? 0 : lOdom;
    }
}
