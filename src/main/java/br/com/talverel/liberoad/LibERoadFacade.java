/*
 * Gives static entry points to the road-book library, and most methods forward directly to
 * UnitArqBin (calculaSenha goes to UnitUIDLibUtil). Loaded road-book data, reference and segment
 * lists, and file metadata are held behind those static calls, not in this class. Callers load or
 * build data through the LerArquivo and dummy-list methods, then query references, segments and
 * file details by index. The three methods that compute locally (isRefIdxValido, EhUltimoTrecho,
 * isNBP) read the list sizes or file model at call time, so their answers follow whatever
 * UnitArqBin currently holds.
 */
package br.com.talverel.liberoad;

import android.graphics.Bitmap;

import br.com.talverel.libAux.TRegRetLerArqTxt;
import br.com.talverel.libTopo.TRegCamposTPL;

import java.io.File;
import java.util.ArrayList;

public class LibERoadFacade
{
    /**
     * Record-type codes stored in TRegRef's iTipoRegistro. TRegRef's label helper maps -1, 1 and 2
     * to its three display strings.
     */
    public final static int CTE_TIPO_REGISTRO_INDEFINIDO = -1;
    public final static int CTE_TIPO_REGISTRO_REFERENCIA = 1;
    public final static int CTE_TIPO_REGISTRO_PC = 2;

    public final static boolean CTE_HABILITA_SUL_TESTE = true;

    // ------------------------------------------------------------------------------
    // Externos

    public static TRegRetLerArqTxt LerArquivo_RoadBookTopoParaRAM( File File_RoadBookTopo,
                                                                   ArrayList<TRegCamposTPL> AL )
    {
        return ( UnitArqBin.LerArquivo_RoadBookTopoParaRAM( File_RoadBookTopo, AL ) );
    }

    /**
     * Reports the outcome as an EnumLibError, and any exception thrown by UnitArqBin propagates to
     * the caller because the method declares throws Exception.
     */
    public static EnumLibError LerArquivo_RoadBookParaRAM( String strArqDetectadoDentroDePasta )
            throws Exception
    {
        return ( UnitArqBin.LerArquivo_RoadBookParaRAM( strArqDetectadoDentroDePasta ) );
    }

    public static EnumLibError LerArquivo_TrechosTipoPmmParaRAM( 
	   String strArqDetectadoDentroDePasta )
            throws Exception
    {
        return ( UnitArqBin.LerArquivo_TrechosTipoPmmParaRAM( strArqDetectadoDentroDePasta ) );
    }

    /**
     * The index is not checked here, so call isRefIdxValido first when the index comes from
     * outside.
     */
    public static TRegRef getRegRef( int IndxRefExterno )
    {
        return ( UnitArqBin.LeRefDados( IndxRefExterno ) );
    }

    public static int getListaRegRefSize()
    {
        return ( UnitArqBin.getListaRegRefSize() );
    }

    public static UnitRegDefLayout getRegDefLayout()
    {
        return ( UnitArqBin.getRegDefLayout() );
    }

    public static UnitRegDadosArquivo getRegDadosArquivo()
    {
        return ( UnitArqBin.getRegDadosArquivo() );
    }

    public static int getIDUsuarioCriador()
    {
        return ( UnitArqBin.getIDUsuarioCriador() );
    }

    public static int getVersaoTotemPlanilha()
    {
        return ( UnitArqBin.getVersaoTotemPlanilha() );
    }

    public static String getNomeUsuarioCriador()
    {
        return ( UnitArqBin.getNomeUsuarioCriador() );
    }

    public static ArrayList<TRegRef> getListaRefs()
    {
        return ( UnitArqBin.getListaRefs() );
    }

    public static ArrayList<UnitRegTrc> getListaRegTrc()
    {
        return ( UnitArqBin.getListaRegTrc() );
    }

    public static UnitRegTrc getRegTrc( int IndxTrcExterno )
    {
        return ( UnitArqBin.getRegTrc( IndxTrcExterno ) );
    }

    public static int getListaRegTrcSize()
    {
        return ( UnitArqBin.getListaRegTrcSize() );
    }

    public static short getiVersaoLayoutArquivo()
    {
        return ( UnitArqBin.getiVersaoLayoutArquivo() );
    }

    public static byte[] getVetArrayMD5GeralLido()
    {
        return ( UnitArqBin.getVetArrayMD5GeralLido() );
    }

    public static String getTituloRoadBook()
    {
        return ( UnitArqBin.getTituloRoadBook() );
    }

    /**
     * The only method here that forwards to UnitUIDLibUtil instead of UnitArqBin. The four
     * integers are passed through in the same order.
     */
    public static long calculaSenha( int iNumTrc, int iNumRef, int iOdom, int lKmParcial )
    {
        return ( UnitUIDLibUtil
                .calculaSenha( iNumTrc, iNumRef, iOdom, lKmParcial ) );
    }

    public static int getLibVersion()
    {
        return ( UnitArqBin.getLibVersion() );
    }

    public static int getVersaoMinimaLibInclusive()
    {
        return ( UnitArqBin.getVersaoMinimaLibInclusive() );
    }

    public static int getVersaoMinimaApkInclusive()
    {
        return ( UnitArqBin.getVersaoMinimaApkInclusive() );
    }

    /**
     * Synchronized on the LibERoadFacade class, so two threads never run this method at the same
     * time. The flag and the reference index are passed on to UnitArqBin.
     */
    public static synchronized Bitmap LeBitmapFromHD( boolean madebytotemroadbook, String strFileName,
                                                      int iIndxRef )
            throws Exception
    {
        return ( UnitArqBin.LeBitmapFromHDx( madebytotemroadbook, iIndxRef ) );
    }

    public static void Initx( int iIndxRefStart, EnumTipoProg opTipoDaAplicacao )
    {
        UnitArqBin.Init( iIndxRefStart, opTipoDaAplicacao );
    }

    public static void LerArquivo_Dummy_Trechos_Unicox( String strFileNameCompleto )
    {
        UnitArqBin.LerArquivo_Dummy_Trechos_Unicox( strFileNameCompleto );
    }

    public static void CriaListaRefLisraTrechoDummy_RefUnicaGigante( String strFileNameCompleto )
    {
        UnitArqBin
                .CriaListaRefLisraTrechoDummy_RefUnicaGigante( strFileNameCompleto );
    }

    /**
     * Unlike the EnumLibError loaders, the File-based readers return a TRegRetLerArqTxt result and
     * declare no checked exception.
     */
    public static TRegRetLerArqTxt LerArquivo_TotTxtPmm( File FileProvenientePmm )
    {
        return ( UnitArqBin.LerArquivo_TotTxtPmm( FileProvenientePmm ) );
    }

    public static void Debug_ListaTrecho( String strIdentificadorLista )
    {
        UnitArqBin.Debug_ListaTrecho( strIdentificadorLista );
    }

    public static void Debug_ListaRef( String strIdentificadorLista )
    {
        UnitArqBin.Debug_ListaRef( strIdentificadorLista );
    }

    /**
     * Valid indices run from 0 to size-1 of the current reference list. With 10 references, 9
     * passes while 10 and -1 fail, and with an empty list every index fails.
     */
    public static boolean isRefIdxValido( int iRefIdx )
    {

        if ( ( iRefIdx < 0 ) || ( iRefIdx >= LibERoadFacade.getListaRegRefSize() ) )
        {
            return ( false );

        }

        return ( true );

    }

    /**
     * Returns true for the last segment index and for any index beyond it. With 5 segments, 4 and
     * 7 both give true and 3 gives false. With an empty list the threshold becomes -1, so every
     * non-negative index counts as last.
     */
    public static boolean EhUltimoTrecho( int iTrcIndx )
    {
        return ( iTrcIndx >= LibERoadFacade.getListaRegTrcSize() - 1 );
    }

    /**
     * Compares the model of the opened file with the NBP constant on each call. It calls equals on
     * the model returned by getRegDadosArquivo, so that model must be non-null when this runs.
     */
    public static boolean isNBP()
    {
	boolean bNBP = false;

	EnumModeloArquivo opModeloArquivoAberto;
	opModeloArquivoAberto = getRegDadosArquivo().getOpModeloArquivoAberto();
	if (opModeloArquivoAberto.equals( EnumModeloArquivo.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx ))
	{
	    bNBP = true;
	}

	return ( bNBP );
    }

} // class
