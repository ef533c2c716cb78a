/*
 * Holds one road-book record, marked as a reference or a PC by iTipoRegistro, as a mutable bean.
 * It carries coordinates, odometer and accumulated-km values, a one-based segment number, flags
 * such as zeroing and segment start, arrow and loop types, radar-zone data, the offset and size of
 * the tulip graphic, and screen rectangles used for layout. Fields are filled through setters and
 * read back through getters. The derived values are the odometer corrected for zeroing, the
 * zero-based segment index, the type label and the debug line built by ToStringTotem. Rects and
 * the error object are returned by reference, so a caller that edits them edits this record.
 */
package br.com.talverel.liberoad;

import android.graphics.Rect;

import br.com.talverel.VwTotLib.Vpb;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.EvoUtils;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

public class TRegRef
{

    private int           CTE_RBE_REF_WIN_ID_REV5x;

    private int           iLarguraRefNoVidro;

    /**
     * Public coordinates, readable directly or through getdLat and getdLon. Both start at 0.0.
     */
    public double         dLat               = 0.0;
    public double         dLon               = 0.0;

    /**
     * Count of extra bitmaps, defaulting to 0. As a signed byte it holds values from -128 to 127.
     */
    private byte          byQtdeBitmapExtra  = 0;

    /**
     * Has no initializer, so getOpTipoLaco returns null until setOpTipoLaco is called, whereas the
     * arrow type below starts at cteNBP_NENHUM.
     */
    private EnumTipoLaco  opTipoLaco;
    private EnumTipoSeta  opTipoSeta         = EnumTipoSeta.cteNBP_NENHUM;

    /**
     * Offset and size of the tulip graphic. ToStringTotem prints both in hex without padding, so
     * an offset of 4096 appears as 1000.
     */
    private int           lTulipaA_OffSetx;
    private int           iTulipaA_Size;
    /**
     * Raw odometer for this record. getlOdom returns it unchanged, while
     * getlOdom_CorrigidoParaZero_SeZeramento forces it to 0 on zeroing records.
     */
    private int           lOdom;
    private boolean       bMarkTemLinhaDivisoriaBottom;
    private int           iKmAcumulado       = 0;
    private int           iKmAcuDoInicioDesteTrecho;

    private int           iKmRegressivoParaEstaRef = 0;
    private int           iIndPorTipoRegistro      = 0;

    /**
     * Defaults to the reference code 1. getStrTipoReferencia turns the code into a three-character
     * label for the dump.
     */
    private int           iTipoRegistro      = LibERoadFacade.CTE_TIPO_REGISTRO_REFERENCIA;

    /**
     * One-based segment number. getTrcNumReal and getlTrc return it as stored, and getTrcIndex
     * subtracts 1.
     */
    private int           lTrc;
    private long          lIDBanco           = 0L;

    private boolean       bDadoValido;
    private int           iOrder_ID;

    /**
     * Holds 999999.0 until a value is set through setdRBE_CONF_KM_APARENTE_DECIMALx.
     */
    private double        dRBE_CONF_KM_APARENTE_DECIMAL = 999999.0;

    private boolean       bZeramento;
    private boolean       bAFER;
    private boolean       bInicioTrecho;
    private byte          byCurecas;
    private short         iNumRefDebug;

    /**
     * Progress-bar view attached to this record, null until setProgBarView is called.
     */
    private Vpb           ProgBarView        = null;

    /**
     * The getter and setter for this field drop the trailing x from its name.
     */
    private int           iParcialAntParaEstaRefx = 0;

    private int           iVel_1Casa         = 0;

    private int           iTmp_Tdl_Tnt_Cent  = 0;

    /**
     * Stays -1 until set. ToStringTotem narrows it to a byte before calling
     * EvoUtils.strTipoTrecho, so 128 would arrive there as -128.
     */
    private int           iTrcTipo           = -1;

    private int           iHP                = 0;

    /**
     * Each record starts with its own error object, and setRegErroRB swaps in the given instance.
     */
    private TRegErroRB    RegErroRB          = new TRegErroRB();

    /**
     * Layout rectangles start with all four edges at 0. The getters return the stored Rect
     * instance itself, so a caller's changes apply to this record.
     */
    private Rect          Rect_A_ListItemTotal = new Rect( 0, 0, 0, 0 );

    private Rect          Rect_D_ViewFundoRefUtil = new Rect( 0, 0, 0, 0 );

    private Rect          RectRef_folga_entre_ref_anterior = new Rect( 0, 0, 0, 0 );
    private Rect          RectRef_folga_entre_ref_posterior = new Rect( 0, 0, 0, 0 );

    private String        strNomeRef         = "";

    /**
     * Radar-zone role starts as undefined. Together with iNumZR, iVelZR and iVelZRRefAnterior, it
     * holds this record's zone number and zone values, plus the value from the reference before
     * it; all the int fields start at 0.
     */
    private EnumTipoDeRefDentroDaZonaDeRadar opTipoDeRefDentroDaZonaDeRadar
        = EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INDEFINIDO;
    private int           iNumZR             = 0;

    private int           iVelZR             = 0;
    private int           iVelZRRefAnterior  = 0;

    // ********************************************************************************
    private String getStrTipoReferencia()
    {
        // Kept for codes other than -1, 1 and 2. For example, code 5 reaches the empty default
        // branch and returns this value. Every label here is three characters, which is why PC
        // carries a trailing space.
        String strTipoReferencia = "x?x";

        switch (this.iTipoRegistro)
        {
            case LibERoadFacade.CTE_TIPO_REGISTRO_INDEFINIDO:
            {
                strTipoReferencia = "x-x";
            }
                break;
            case LibERoadFacade.CTE_TIPO_REGISTRO_REFERENCIA:
            {
                strTipoReferencia = "Ref";

            }
                break;
            case LibERoadFacade.CTE_TIPO_REGISTRO_PC:
            {
                strTipoReferencia = "PC ";
            }
                break;

            default:
            {
            }
                break;
        } // fim switch

        return ( strTipoReferencia );
    }

    /**
     * Builds a one-line debug dump whose columns are padded to fixed widths by ForcaTamString: 2
     * for the type, 3 for the segment, 6 for the odometer and km, 4 for each flag and 8 for the
     * arrow. Booleans are first turned to text by FormatacoesUtils.BoolToStr.
     */
    public String ToStringTotem()
    {
        String strDumpPropriedadesDeclaradas = " TpReg "
                    + StringUtilTotem.ForcaTamString( "" + this.getiTipoRegistro(), 2 )
                    + "(" + getStrTipoReferencia() + ")"
                    + " Trc# " + StringUtilTotem.ForcaTamString( "" + this.getTrcNumReal(), 3 )
                    + " lOdom " + StringUtilTotem.ForcaTamString( "" + this.getlOdom(), 6 )

                    + " KmAcum="
                    + StringUtilTotem.ForcaTamString( "" + iKmAcumulado, 6 )

                    + " bZera  "
                    + StringUtilTotem.ForcaTamString( ""
                        + FormatacoesUtils.BoolToStr( this.isbZeramento() ), 4 )
                    + " bIniTrc  "
                    + StringUtilTotem.ForcaTamString( ""
                        + FormatacoesUtils.BoolToStr( this.isbInicioTrecho() ), 4 )
                    + " Seta  " + StringUtilTotem.ForcaTamString( "" + this.opTipoSeta, 8 )
                    + " Tp="
                    + EvoUtils.strTipoTrecho( (byte) this.iTrcTipo )
                    + " / TulipaA_OffSet 0x "  + Integer.toHexString( this.getlTulipaA_OffSetx() )
                    + " / TulipaA_Size 0x "   + Integer.toHexString( this.getiTulipaA_Sizex() );

        return ( strDumpPropriedadesDeclaradas );
    } // ToStringTotem

    public int getiNumZR()
    {
        return iNumZR;
    }

    public void setiNumZR( int iNumZR )
    {
        this.iNumZR = iNumZR;
    }

    public int getiVelZRx()
    {
        return iVelZR;
    }

    public void setiVelZRx( int iVelZR )
    {
        this.iVelZR = iVelZR;
    }

    public int getiVelZRRefAnterior()
    {
        return iVelZRRefAnterior;
    }

    public void setiVelZRRefAnterior( int iVelZRRefAnterior )
    {
        this.iVelZRRefAnterior = iVelZRRefAnterior;
    }

    public Rect getRect_A_ListItemTotal()
    {
        return Rect_A_ListItemTotal;
    }

    public void setRect_A_ListItemTotal( Rect Rect_A_ListItemTotal )
    {
        this.Rect_A_ListItemTotal = Rect_A_ListItemTotal;
    }

    public Rect getRect_D_ViewFundoRefUtil()
    {
        return Rect_D_ViewFundoRefUtil;
    }

    public EnumTipoDeRefDentroDaZonaDeRadar getOpTipoDeRefDentroDaZonaDeRadar()
    {
        return opTipoDeRefDentroDaZonaDeRadar;
    }

    public void setOpTipoDeRefDentroDaZonaDeRadar( EnumTipoDeRefDentroDaZonaDeRadar opTipoDeRefDentroDaZonaDeRadar )
    {
        this.opTipoDeRefDentroDaZonaDeRadar = opTipoDeRefDentroDaZonaDeRadar;
    }

    public Rect getRectRef_folga_entre_ref_anterior()
    {
        return RectRef_folga_entre_ref_anterior;
    }

    public void setRectRef_folga_entre_ref_anterior( Rect RectRef_folga_entre_ref_anterior )
    {
        this.RectRef_folga_entre_ref_anterior = RectRef_folga_entre_ref_anterior;
    }

    public Rect getRectRef_folga_entre_ref_posterior()
    {
        return RectRef_folga_entre_ref_posterior;
    }

    public void setRectRef_folga_entre_ref_posterior( Rect RectRef_folga_entre_ref_posterior )
    {
        this.RectRef_folga_entre_ref_posterior = RectRef_folga_entre_ref_posterior;
    }

    public void setRect_D_ViewFundoRefUtil( Rect Rect_D_ViewFundoRefUtil )
    {
        this.Rect_D_ViewFundoRefUtil = Rect_D_ViewFundoRefUtil;
    }

    /**
     * @return Returns the oErroRB.
     */
    public TRegErroRB getRegErroRB()
    {
        return RegErroRB;
    }

    /**
     * @param erroRB
     *            The oErroRB to set.
     */
    public void setRegErroRB( TRegErroRB erroRB )
    {
        RegErroRB = erroRB;
    }

    public int getiOrder_ID()
    {
        return iOrder_ID;
    }

    public void setiOrder_ID( int iOrder_ID )
    {
        this.iOrder_ID = iOrder_ID;
    }

    public int getlTrc()
    {
        return lTrc;
    }

    public int getiLarguraRefNoVidro()
    {
        return iLarguraRefNoVidro;
    }

    public void setiLarguraRefNoVidro( int iLarguraRefNoVidro )
    {
        this.iLarguraRefNoVidro = iLarguraRefNoVidro;
    }

    public double getdRBE_CONF_KM_APARENTE_DECIMALx()
    {
        return dRBE_CONF_KM_APARENTE_DECIMAL;
    }

    public void setdRBE_CONF_KM_APARENTE_DECIMALx( double dRBE_CONF_KM_APARENTE_DECIMAL )
    {
        this.dRBE_CONF_KM_APARENTE_DECIMAL = dRBE_CONF_KM_APARENTE_DECIMAL;
    }

    public long getlIDBanco()
    {
        return lIDBanco;
    }

    public void setlIDBanco( long lIDBanco )
    {
        this.lIDBanco = lIDBanco;
    }

    public int getiKmAcuDoInicioDesteTrecho()
    {
        return iKmAcuDoInicioDesteTrecho;
    }

    public int getiHP()
    {
        return iHP;
    }

    public void setiHP( int iHP )
    {
        this.iHP = iHP;
    }

    public int getiIndPorTipoRegistro()
    {

        return iIndPorTipoRegistro;
    }

    public void setiIndPorTipoRegistro( int iIndPorTipoRegistroParam )
    {
        this.iIndPorTipoRegistro = iIndPorTipoRegistroParam;
    }

    public void setiKmAcuDoInicioDesteTrecho( int lKmsVotadosPelosTrechosAnteriores )
    {
        this.iKmAcuDoInicioDesteTrecho = lKmsVotadosPelosTrechosAnteriores;
    }

    public boolean isbMarkTemLinhaDivisoriaBottom()
    {
        return bMarkTemLinhaDivisoriaBottom;
    }

    public void setbMarkTemLinhaDivisoriaBottom( boolean MarkTemLinhaDivisoriaBottom )
    {
        this.bMarkTemLinhaDivisoriaBottom = MarkTemLinhaDivisoriaBottom;
    }

    public boolean isbDadoValido()
    {
        return bDadoValido;
    }

    public void setbDadoValido( boolean bDadoValido )
    {
        this.bDadoValido = bDadoValido;
    }

    public int getlOdom()
    {
        return lOdom;
    }

    /**
     * Returns 0 on a zeroing record whatever lOdom holds. For example, lOdom 1520 with bZeramento
     * true gives 0, while the same value with bZeramento false gives 1520.
     */
    public int getlOdom_CorrigidoParaZero_SeZeramento()
    {
        if ( bZeramento )
        {
            return ( 0 );
        }

        return ( lOdom );
    }

    public int getiParcialAntParaEstaRef()
    {
        return iParcialAntParaEstaRefx;
    }

    public void setiParcialAntParaEstaRef( int iParcialAntParaEstaRefx )
    {
        this.iParcialAntParaEstaRefx = iParcialAntParaEstaRefx;
    }

    public int getiKmAcumulado()
    {
        return iKmAcumulado;
    }

    public void setiKmAcumulado( int iKmAcumulado )
    {
        this.iKmAcumulado = iKmAcumulado;
    }

    public int getiKmRegressivoParaEstaRef()
    {
        return iKmRegressivoParaEstaRef;
    }

    public void setiKmRegressivoParaEstaRef( int iKmRegressivoParaEstaRef )
    {
        this.iKmRegressivoParaEstaRef = iKmRegressivoParaEstaRef;
    }

    public EnumTipoLaco getOpTipoLaco()
    {
        return opTipoLaco;
    }

    /**
     * @param entrandoSaindo
     *            O a ser armazenado em opTipoLaco
     */
    public void setOpTipoLaco( EnumTipoLaco entrandoSaindo )
    {
        this.opTipoLaco = entrandoSaindo;
    }

    public EnumTipoSeta getOpTipoSeta()
    {
        return opTipoSeta;
    }

    /**
     * @param reta
     *            o a ser armazenado em opTipoSeta
     */
    public void setOpTipoSeta( EnumTipoSeta reta )
    {
        this.opTipoSeta = reta;
    }

    public void setlOdom( int lOdom )
    {
        this.lOdom = lOdom;
    }

    public int getTrcNumReal()
    {
        return lTrc;
    }

    /**
     * Zero-based index for segment lists, so segment 1 maps to 0. A record whose lTrc is still at
     * its default of 0 yields -1.
     */
    public int getTrcIndex()
    {
        return lTrc - 1;
    }

    public void setlTrc( int lTrc )
    {
        this.lTrc = lTrc;
    }

    public int getiTipoRegistro()
    {
        return iTipoRegistro;
    }

    public void setiTipoRegistro( int iTipoRegistroTotem )
    {
        this.iTipoRegistro = iTipoRegistroTotem;
    }

    public int getlTulipaA_OffSetx()
    {
        return lTulipaA_OffSetx;
    }

    public void setlTulipaA_OffSetx( int lDataOffSetTulipaA_DoGrafDentroDoArquivoTotem )
    {
        this.lTulipaA_OffSetx = lDataOffSetTulipaA_DoGrafDentroDoArquivoTotem;
    }

    public Vpb getProgBarView()
    {
        return ProgBarView;
    }

    public void setProgBarView( Vpb progBarView )
    {
        ProgBarView = progBarView;
    }

    public int getiTulipaA_Sizex()
    {
        return iTulipaA_Size;
    }

    public void setiTulipaA_Sizex( int iTulipaA_Size )
    {
        this.iTulipaA_Size = iTulipaA_Size;
    }

    public boolean isbZeramento()
    {
        return bZeramento;
    }

    public void setbZeramento( boolean bZeramento )
    {
        this.bZeramento = bZeramento;
    }

    public boolean isbAFER()
    {
        return bAFER;
    }

    public void setbAFER( boolean bAFER )
    {
        this.bAFER = bAFER;
    }

    public boolean isbInicioTrecho()
    {
        return bInicioTrecho;
    }

    public void setbInicioTrecho( boolean bInicioTrecho )
    {
        this.bInicioTrecho = bInicioTrecho;
    }

    public byte getByCurecas()
    {
        return byCurecas;
    }

    public void setByCurecas( byte byCurecas )
    {
        this.byCurecas = byCurecas;
    }

    public short getiNumRefDebug()
    {
        return iNumRefDebug;
    }

    public void setiNumRefDebug( short iNumRefDebug )
    {
        this.iNumRefDebug = iNumRefDebug;
    }

    public int getiVel_1Casa()
    {
        return iVel_1Casa;
    }

    public void setiVel_1Casa( int iVel_1Casa )
    {
        this.iVel_1Casa = iVel_1Casa;
    }

    public int getiTmp_Tdl_Tnt_Cent()
    {
        return iTmp_Tdl_Tnt_Cent;
    }

    public void setiTmp_Tdl_Tnt_Cent( int iTmp_Tdl_Tnt_Cent )
    {
        this.iTmp_Tdl_Tnt_Cent = iTmp_Tdl_Tnt_Cent;
    }

    public int getiTrcTipo()
    {
    	return iTrcTipo;
    }

    public void setiTrcTipo( int iTrcTipo )
    {
        this.iTrcTipo = iTrcTipo;
    }

    public byte getByQtdeBitmapExtra()
    {
        return byQtdeBitmapExtra;
    }

    public void setByQtdeBitmapExtra( byte byQtdeBitmapExtra )
    {
        this.byQtdeBitmapExtra = byQtdeBitmapExtra;
    }

    public double getdLat()
    {
        return dLat;
    }

    public void setdLat( double dLat )
    {
        this.dLat = dLat;
    }

    public double getdLon()
    {
        return dLon;
    }

    public void setdLon( double dLon )
    {
        this.dLon = dLon;
    }

    public String getStrNomeRef()
    {
        return strNomeRef;
    }

    public void setStrNomeRef( String strNomeRef )
    {
        this.strNomeRef = strNomeRef;
    }

} // TRegRef
