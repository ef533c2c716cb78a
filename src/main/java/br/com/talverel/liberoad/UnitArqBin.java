/*
 * Loads rally roadbook and section data into static memory and serves it to the app. It handles a
 * binary roadbook tagged RBATOTEM/RBSTOTEM, a binary section file tagged PMMTOTEM, topo and text
 * files through other readers, and built-in dummy lists. Init must run first, because it allocates
 * the scratch buffers, both lists and RegDadosArquivo that every loader shares. The binary loaders
 * parse a little-endian header and check its MD5, read references and XOR-masked section records,
 * then check a body MD5 and rewrite each section through getRegTrcProtegido. The roadbook handle
 * stays open so LeBitmapFromHDx can later seek to each reference's image, unmask it, expand it if
 * needed and decode it. Version gates compare the file's minimum APK and library versions with
 * those given to Init, and they limit what the getters expose.
 */
package br.com.talverel.liberoad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import br.com.talverel.libAux.TRegRetLerArqTxt;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libTopo.TRegCamposTPL;
import br.com.talverel.libTopo.TotReadArqTopo;
import br.com.talverel.libTotTxtPmm.TotReadTotTxt;
import br.com.talverel.packUtilsTotem.BitByteUtil;
import br.com.talverel.packUtilsTotem.UnsignedUtils;
import br.com.talverel.packUtilsTotem.UtilHexDump;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * All state and members are static, so only one loaded file's data is held at a time. Each loader
 * clears or replaces the previous lists and the file descriptor.
 */
public class UnitArqBin
{
  /**
   * These are the top two bits of a DescompactarStream control byte. 0xC0 both extracts those bits
   * and, as a value, marks a run of literal bytes; 0x40 marks a run of zeros and 0x80 a run of
   * 0xFF. When both bits are 0, nothing is written.
   */
  private static final int MASC_TIPO_SORTIDO = 0xC0;
  private static final int MASC_TIPO_00      = 0x40;
  private static final int MASC_TIPO_FF      = 0x80;

  /**
   * Init sets this lowest accepted header layout version: 10 for the roadbook program and 1 for
   * NavTotem. If Init gets any other program type, this and iCTE_LIB_VERSAO keep their previous
   * values.
   */
  private static int iCTE_LAYOUT_MINIMO_SUPORTADO_INCLUSIVE;
  private static final int CTE_LAYOUT_NAVTOTEM_MINIMO_SUPORTADO_INCLUSIVEx  = 1;
  private static final int CTE_LAYOUT_ROADBOOK_MINIMO_SUPORTADO_INCLUSIVEx  = 10;
  
  /**
   * LibPodre compares this library version with the minimum library version read from a file
   * header.
   */
  private static int iCTE_LIB_VERSAO;
  private static final int CTE_NAVTOTEM_LIBEROAD_VERSAOx  = 21;
  private static final int CTE_ROADBOOK_LIBEROAD_VERSAOx  = 30;

  /**
   * When a version gate fails, getListaRegRefSize reports this count and LeBitmapFromHDx rejects
   * any index above it. With 10, index 10 still passes and index 11 returns null.
   */
  private static final int CTE_QTDE_MOSTRA_SE_PANE        = 10;

  /**
   * LerArquivo_TrechosTipoPmmParaRAM sets this true on entry and clears it only after the data MD5
   * matches. While it is true, getListaRegTrc returns null, so a PMM load that stopped early
   * leaves the section list hidden. No other loader changes it.
   */
  private static boolean bLibError_NavTotemOcupado_LerPmm;
  
  /**
   * Section records filled by the loaders. Descriptografa_ListaTrechos_E_CalcRam then replaces
   * every entry with a derived copy.
   */
  private static ArrayList<UnitRegTrc> listaRegTrc;
  /**
   * Reference records. For a binary roadbook, each entry carries the file offset and byte size of
   * its image, which LeBitmapFromHDx uses.
   */
  private static ArrayList<TRegRef> listaRegRef;

  /**
   * Every loader replaces this with a fresh instance. Only the PMM loader fills in its algorithm
   * code, index range and seconds value, which getRegTrcProtegido applies.
   */
  private static UnitRegAlgoritimo    RegAlgoritimo;  
  private static UnitRegDadosArquivo  RegDadosArquivo;  
  /**
   * getRegTrc returns this shared tipo-2 record in place of an index outside the list. Init
   * creates it.
   */
  private static UnitRegTrc           RegTrcDummy;

  private static int     iIDUsuarioCriador;
  private static String  StrNomeUsuarioCriador;
  private static String  StrTituloRoadBook;
  private static int     iVersaoTotemPlanilha;
  /**
   * Only the binary roadbook loader sets this, from the two bytes after the title.
   */
  private static short   iVersaoLayoutArquivo;
  /**
   * Both binary loaders read the two minimum versions from the header. They are kept until the
   * next binary load, so APKPodre and LibPodre go on reflecting the last binary file even after a
   * text or dummy load.
   */
  private static short   iVersaoAPKMinimaLidoArquivo;
  private static short   iVersaoLibMinimaLidoArquivo;
  private static int     iVersaoAPKInformadoPeloMain;
  private static UnitRegDefLayout RegDefLayout;
  /**
   * Returns the stored array itself. On a failed or partial load it may hold a previous file's
   * digest or, for PMM, a freshly zeroed array.
   */
  public static byte []  getVetArrayMD5GeralLido()
  {
    return vetArrayMD5GeralLido;
  }
  public static short getiVersaoLayoutArquivo()
  {
    return iVersaoLayoutArquivo;
  }

  /**
   * Init allocates these fixed-size scratch buffers of 4, 40, 8, 16, 2, 1, 6 and 48 bytes, and
   * every parse step reuses them. Each value must be taken out of a buffer before the next read
   * into the same buffer overwrites it.
   */
  private static byte [] vetArrayQuatroBytes;
  private static byte [] vetArrayQuarentaBytes;
  private static byte [] vetArrayOitoBytes;
  private static byte [] vetArrayDezesseisBytes;
  private static byte [] vetArrayDoisBytes;
  private static byte [] vetArrayHumBytes;
  private static byte [] vetArraySeisBytes;
  private static byte [] vetArrayQuarentaeOitoBytes;
  
  /**
   * The 16-byte digest stored in the header covers the data after the header. The roadbook loader
   * checks it only for layout 5 and up; the PMM loader always checks it.
   */
  private static byte [] vetArrayMD5GeralLido;
  
  
  private static EnumTipoProg opTipoProg;
  /**
   * Reports the raw list size without the version and busy checks that getListaRegTrc applies.
   */
  public static int getListaRegTrcSize()
  {
    if (listaRegTrc == null)
      return 0;
    
    return listaRegTrc.size();
  }

  /**
   * Returns RegTrcDummy when the list is missing or the index is outside 0..size-1, so callers can
   * walk past either end without a range check.
   */
  public static UnitRegTrc getRegTrc(int iInd)
  {
    if ( listaRegTrc == null)
      return RegTrcDummy;

    if ( iInd < 0)
      return RegTrcDummy;

    if ( iInd > (listaRegTrc.size()-1))
      return RegTrcDummy;

    return listaRegTrc.get(iInd);
  } 

  /**
   * Builds a fresh copy of the stored record so the list entry itself is not changed, then adjusts
   * the copy. It returns the looked-up record when that is null, and null when regAlg is null. The
   * time shift below applies only while the opened model is PMM or TXT and the algorithm code is
   * 1. Only the PMM loader sets its model before this runs; LerArquivo_TotTxtPmm sets its model
   * afterwards.
   */
  private static UnitRegTrc getRegTrcProtegido(int iInd, UnitRegAlgoritimo regAlg)
  {
    UnitRegTrc  r = getRegTrc(iInd); 
    if (r == null)
      return r; 

    if (regAlg == null)
      return null;

    UnitRegTrc  regRet = new UnitRegTrc();

    regRet.setHP(r.getHP()); 
    regRet.setKf(r.getKf()); 
    regRet.setKi(r.getKi()); 
    regRet.setTipo(r.getTipo()); 
    regRet.setTmp(r.getTmp());

    regRet.setVel_Vez10(r.getVel_Vez10());

    if ( (RegDadosArquivo.getOpModeloArquivoAberto().equals(EnumModeloArquivo.CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_PMM))
         ||
         (RegDadosArquivo.getOpModeloArquivoAberto().equals(EnumModeloArquivo.CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_TXT_TOTx))
       )
    {
      if (regAlg.getByAlgoritimo() == 1)
      {

        int iIni = regAlg.getiIndTrc_Ini_FodeTNT();
        int iFim = regAlg.getiIndTrc_Fim_FodeTNT();

        // Example: with getiSegFodeTnt 2 the shift is 200. Tmp of record iIni drops by 200 and Tmp
        // of record iFim rises by 200.
        int iDiffLongoesSeg100 = regAlg.getiSegFodeTnt() * 100;

        if (iInd == iIni)
          regRet.setTmp(regRet.getTmp() - iDiffLongoesSeg100);

        if (iInd == iFim)
          regRet.setTmp(regRet.getTmp() + iDiffLongoesSeg100);

        // The range excludes iIni and includes iFim. With iIni 3 and iFim 5, HP drops by 200 only
        // in records 4 and 5.
        if ((iInd > iIni)  && (iInd <= iFim))
          regRet.setHP(regRet.getHP() - iDiffLongoesSeg100);
      }
    }

    // For tipo 1 the speed is recomputed as distance times 3600 over Tmp, in double so the product
    // cannot overflow int. Example: Ki 0, Kf 5000, Tmp 1800 gives 5000*3600/1800 = 10000, stored
    // as both the double and the truncated int. When Tmp is 0 or negative, the speed read from the
    // file is kept.
    if (regRet.getTipo() == 1) 
    {
      int iDK = regRet.getKf() - regRet.getKi();

      if (regRet.getTmp() > 0)
      {
        double dSegundos = iDK;
        dSegundos = dSegundos * 3600;
        dSegundos = dSegundos / regRet.getTmp();
        regRet.setdVel_DL_Vez10(dSegundos);
        regRet.setVel_Vez10((int)dSegundos);
      }
    }

    return regRet;
  } 

  /**
   * Returns true when the library is older than the file's minimum. Before any binary header has
   * been read, the minimum is 0, so it returns false.
   */
  private static boolean LibPodre()
  {
    if (iCTE_LIB_VERSAO < iVersaoLibMinimaLidoArquivo)
      return true;

    return false;
  }

  /**
   * Returns true when the APK version passed to Init is below the file's minimum APK version.
   */
  private static boolean APKPodre()
  {
    if (iVersaoAPKInformadoPeloMain < iVersaoAPKMinimaLidoArquivo)
      return true;

    return false;
  }

  /**
   * When either version gate fails, reports 10 whatever the real list size. Indexes past the real
   * end then reach LeRefDados, which returns invalid records for them.
   */
  public static int getListaRegRefSize()
  {
    
    if (APKPodre())
      return CTE_QTDE_MOSTRA_SE_PANE;

    if (LibPodre())
      return CTE_QTDE_MOSTRA_SE_PANE;

    if (listaRegRef == null)
      return 0;
    else
      return listaRegRef.size();
  }

  
  /**
   * Hides the section list, returning null, when either version gate fails or a PMM load has not
   * completed its MD5 checks.
   */
  public static ArrayList<UnitRegTrc> getListaRegTrc()
  {
    if (APKPodre())
      return null;

    if (LibPodre())
      return null;

    if (bLibError_NavTotemOcupado_LerPmm)
      return null;
    else
      return listaRegTrc;

  }

  /**
   * Returns the live list with no version check, so changes made by the caller affect the loaded
   * data.
   */
  public static ArrayList<TRegRef> getListaRefs()
  {
    return listaRegRef;
  }

  /**
   * Replaces each entry in place with its derived copy. Each run shifts times and HP again from
   * the current values, so it must run once per load, after all records are read.
   */
  private static void Descriptografa_ListaTrechos_E_CalcRam() 
  {
    if (listaRegTrc == null)  
      return;

    for (int i=0;i<listaRegTrc.size(); i++)
    {
      listaRegTrc.set(i, getRegTrcProtegido(i, RegAlgoritimo));
    }
  }

  public static UnitRegDefLayout getRegDefLayout()
  {
    return RegDefLayout;
  }

  public static int getLibVersion() 
  {
    return iCTE_LIB_VERSAO;
  }
  
  public static String getTituloRoadBook()
  {
    return StrTituloRoadBook;
  }

  public static String getNomeUsuarioCriador()
  {
    return StrNomeUsuarioCriador;
  }

  public static int getVersaoTotemPlanilha()
  {
    return iVersaoTotemPlanilha;
  }

  public static int getIDUsuarioCriador()
  {
    return iIDUsuarioCriador;
  }

  public static UnitRegDadosArquivo getRegDadosArquivo()
  {
    return RegDadosArquivo;
  }

  public static int getVersaoMinimaApkInclusive()
  {
    return iVersaoAPKMinimaLidoArquivo;
  }
   
  public static int getVersaoMinimaLibInclusive()
  {
    return iVersaoLibMinimaLidoArquivo;
  }

  
  /**
   * Must be called before any loader or getter that touches the lists or RegDadosArquivo. Calling
   * it again discards all loaded references and sections, but it does not close an open roadbook
   * descriptor.
   */
  public static void Init(int iVersaoAPKAtual, EnumTipoProg opTipoDePrograma)
  {
    vetArrayQuatroBytes        = new byte[4];
    vetArrayQuarentaBytes      = new byte[40];
    vetArrayOitoBytes          = new byte[8];
    vetArrayDezesseisBytes     = new byte[16];
    vetArrayDoisBytes          = new byte[2];
    vetArrayHumBytes           = new byte[1];
    vetArraySeisBytes          = new byte[6];

    vetArrayQuarentaeOitoBytes = new byte[48];

    RegTrcDummy = new UnitRegTrc();
    RegTrcDummy.setTipo((byte) 2);
    listaRegRef   = new ArrayList<TRegRef>();
    listaRegTrc   = new ArrayList<UnitRegTrc>();
    RegDadosArquivo       = new UnitRegDadosArquivo();
    
    iVersaoAPKInformadoPeloMain = iVersaoAPKAtual;
    opTipoProg = opTipoDePrograma;

    if (opTipoProg == EnumTipoProg.CTE_ROADBOOK)
    {
      iCTE_LIB_VERSAO = CTE_ROADBOOK_LIBEROAD_VERSAOx;
      iCTE_LAYOUT_MINIMO_SUPORTADO_INCLUSIVE = CTE_LAYOUT_ROADBOOK_MINIMO_SUPORTADO_INCLUSIVEx;
    }

    if (opTipoProg == EnumTipoProg.CTE_NAVTOTEM)
    {
      iCTE_LIB_VERSAO = CTE_NAVTOTEM_LIBEROAD_VERSAOx;
      iCTE_LAYOUT_MINIMO_SUPORTADO_INCLUSIVE = CTE_LAYOUT_NAVTOTEM_MINIMO_SUPORTADO_INCLUSIVEx;
    }


  }

  /**
   * Descriptor of the last opened binary roadbook. It is left open after loading so
   * LeBitmapFromHDx can seek into it, and the next roadbook load closes it. The PMM loader uses
   * its own local descriptor of the same name.
   */
  private static RandomAccessFile rnd;

  // Cada byte de controle: bits 7-6 = tipo (FF, 00 ou bytes sortidos), bits 5-0 = quantidade
  private static void DescompactarStream(byte [] dadosCompactados, byte [] dadosDestino)
  {
    // The destination is zeroed first, so bytes that no run reaches stay 0. Example: input C2 0A
    // 0B 43 82 gives 0A 0B 00 00 00 FF FF followed by zeros.
    for (int i=0;i<dadosDestino.length;i++)
      dadosDestino[i] = 0x00;

    int posLeituraCompactProgressivo = 0;
    int iContaBytesLido = 0;

    int posDados = 0;

    do
    {
      byte bCompactadoContador;
      byte bCompactadoMascara;
      byte bCompactadoRepete;

      byte bCompactadoValor;

      // Decoding ends when every input byte has been consumed, either by this bound or by the
      // count check at the end of the loop. Writes past the destination length are dropped.
      if (posLeituraCompactProgressivo >= dadosCompactados.length)
        break;

      bCompactadoContador = dadosCompactados[posLeituraCompactProgressivo++];

      iContaBytesLido++; 
      
      bCompactadoMascara = (byte)(bCompactadoContador & MASC_TIPO_SORTIDO);
      bCompactadoRepete  = (byte)(bCompactadoContador & 0x3F);

      // The masked value is a signed byte, so the constant is cast to byte as well; without the
      // cast, 0x80 and 0xC0 would never match.
      if (bCompactadoMascara == (byte) MASC_TIPO_FF )
      {
        for (int i=0; (i<bCompactadoRepete) && (posDados < dadosDestino.length); i++)
          dadosDestino[posDados++] = (byte)0xFF;
      }
      else 
      {
        if (bCompactadoMascara == (byte) MASC_TIPO_00)
        {
          for (int i=0; (i<bCompactadoRepete) && (posDados < dadosDestino.length); i++)
            dadosDestino[posDados++] = 0x00;
        }
        else 
        {
          if (bCompactadoMascara == (byte) MASC_TIPO_SORTIDO)
          {
            // Literal bytes are always consumed from the input, even when the destination is
            // already full. This keeps the input position and iContaBytesLido in step.
            for (int i=0; (i<bCompactadoRepete) && (posLeituraCompactProgressivo < dadosCompactados.length); i++)
            {
              bCompactadoValor    = dadosCompactados[posLeituraCompactProgressivo++];
              
              iContaBytesLido++; 

              if (posDados < dadosDestino.length)
                dadosDestino[posDados++] = bCompactadoValor;
            }
          }
        }
      }

    }
    while (iContaBytesLido != dadosCompactados.length);
  }
  
  /**
   * Reads lSizeBitmapBytesCompactado bytes from the descriptor's current position and passes them
   * to the array decoder. It returns null if the read throws.
   */
  private static Bitmap LeXisBytesDoStreamParaBitmapx(boolean bForcePintarBrancoSuperPequenaPixels, int parInd , byte bModoDeslocamento, int lSizeBitmapBytesCompactado, byte byKeyXOR, int lSizeBitmapBytesDescompactado, RandomAccessFile rnd)
  {
    boolean bOk = true;
    byte [] bitmapdata = new byte[lSizeBitmapBytesCompactado];

    try 
    {
      rnd.read(bitmapdata);

      // When forced, overwrites bytes from index 100 up to length minus 300 with 0xFF. A block of
      // 400 bytes or fewer is left unchanged.
      if (bForcePintarBrancoSuperPequenaPixels)
      {
        for (int i=100; i<bitmapdata.length-300; i++)
        {
          bitmapdata[i] = (byte)0xFF;
        }
      }

    } catch (IOException e) 
    {
      e.printStackTrace();
      bOk = false;
    }

    if (bOk)
    {
       return LeXisBytesDoArrayParaBitmapx(parInd, 
                                           bModoDeslocamento, 
                                           lSizeBitmapBytesCompactado, 
                                           byKeyXOR, 
                                           lSizeBitmapBytesDescompactado, 
                                           bitmapdata);
    }
    else
      return null;
  }


  /**
   * Unmasks the whole block with the per-image XOR key. Mode 0 treats the block as a complete
   * image file; any other mode treats it as a DescompactarStream stream that expands to
   * lSizeBitmapBytesDescompactado bytes. For GIF layouts a second fixed XOR mask is applied. The
   * leading signature bytes are then overwritten whatever they held before BitmapFactory decodes
   * the data, which yields null when the bytes do not form a decodable image.
   */
  private static Bitmap LeXisBytesDoArrayParaBitmapx(int parInd, byte bModoDeslocamento, int lSizeBitmapBytesCompactado, byte byKeyXOR, int lSizeBitmapBytesDescompactado, byte [] bitmapdata )
  {
    int iQtdeVerdadeira = bitmapdata.length;

    for (int i=0;i<lSizeBitmapBytesCompactado;i++)
      bitmapdata[i] ^= byKeyXOR;
  
    if (bModoDeslocamento == 0)
    {
      Lg.LoggerCONTROL(true, 1, 2, "BI_VER_ZZZ", "IMAGEM aberta GRANDE parInd="+parInd);

      if (RegDadosArquivo.isbImageGIF())
      {
        if (RegDadosArquivo.isbImageGIF())
        {
          for (int i = 0; i < lSizeBitmapBytesCompactado; i++)
          {
            bitmapdata[i] ^= 0b01010101;
          }
        }

        // restaura o cabecalho "GIF87a"
        if (bitmapdata.length >= 6)
        {
          bitmapdata[0] = (byte) 0x47;      
          bitmapdata[1] = (byte) 0x49;      
          bitmapdata[2] = (byte) 0x46;      
          bitmapdata[3] = (byte) 0x38;      
          bitmapdata[4] = (byte) 0x37;      
          bitmapdata[5] = (byte) 0x61;      
        }
      }
      else
      {
        // restaura o cabecalho "BM"
        if (bitmapdata.length >= 2)
        {
          bitmapdata[0] = (byte) 0x42;      
          bitmapdata[1] = (byte) 0x4D;      
        }
      }
      
      InputStream in = new ByteArrayInputStream(bitmapdata);
      return BitmapFactory.decodeStream(in);
    }
    else
    {
      Lg.LoggerCONTROL(true, 1, 2, "BI_VER_ZZZ", "IMAGEM compactada PEQUENA parInd="+parInd);

      // The output size comes from the image's own header in the file, not from the compressed
      // length.
      byte [] dadosBrutos = new byte[lSizeBitmapBytesDescompactado];

      DescompactarStream(bitmapdata, dadosBrutos);

      // Here the GIF mask is applied after decompression, over the expanded bytes. In mode 0 it is
      // applied over the stored bytes.
      if (RegDadosArquivo.isbImageGIF())
      {
        for (int i = 0; i < lSizeBitmapBytesDescompactado; i++)
        {
          dadosBrutos[i] ^= 0b01010101;
        }
      }

      if (RegDadosArquivo.isbImageGIF())
      {
        if (dadosBrutos.length >= 6)
        {
          dadosBrutos[0] = (byte) 0x47;      
          dadosBrutos[1] = (byte) 0x49;      
          dadosBrutos[2] = (byte) 0x46;      
          dadosBrutos[3] = (byte) 0x38;      
          dadosBrutos[4] = (byte) 0x37;      
          dadosBrutos[5] = (byte) 0x61;      
        }
      }
      else
      {
        if (dadosBrutos.length >= 2)
        {
          dadosBrutos[0] = (byte) 0x42;      
          dadosBrutos[1] = (byte) 0x4D;      
        }
      }

      InputStream in = new ByteArrayInputStream(dadosBrutos);

      // The compressed path decodes at full size as ARGB_8888; the mode-0 path uses
      // BitmapFactory's defaults.
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize         = 1;
      options.inPurgeable          = true;
      options.inDither             = true;
      options.inJustDecodeBounds   = false;
      options.inPreferredConfig    = Bitmap.Config.ARGB_8888;

      return BitmapFactory.decodeStream (in, null, options);
    }
  }


  /**
   * For a valid index, returns the stored list object itself after setting its valid flag, so the
   * flag stays set on that entry. Any other index gets a new record marked invalid.
   */
  public static TRegRef LeRefDados(int indice )
  {
    TRegRef r;
    
    if ((indice < listaRegRef.size()) 
        && 
        (indice >= 0))
    {
      r = listaRegRef.get(indice);
      r.setbDadoValido(true);
    }
    else
    {
      r = new TRegRef();
      r.setbDadoValido(false);
    }
    
    return r;
  }

  /**
   * Synchronized because it seeks the shared descriptor and reads into the shared scratch buffers.
   * It returns null when no roadbook is open, the index is out of range, the reference has no
   * image, or the sizes fail the checks.
   */
  public synchronized static Bitmap LeBitmapFromHDx(boolean bForcePintarBrancoSuperPequenaPixels, int parInd) throws Exception
  {
    Bitmap bitmap = null;
    Lg.LoggerCONTROL(true, 0, 2, "BI_VER_ZZZ", "parInd="+parInd);

    // com APK ou lib desatualizados so as primeiras imagens sao mostradas
    if (APKPodre() || LibPodre())
    {
      if (parInd > CTE_QTDE_MOSTRA_SE_PANE)
        return null;
    }

    if (rnd == null)
      return null;

    if (
        (parInd < 0)
        ||
        (parInd > (listaRegRef.size() - 1))
       )
      return null;

    TRegRef r = listaRegRef.get(parInd);  

    long lOffSetx          = r.getlTulipaA_OffSetx();
    int  lSizeBitmapBytesx = r.getiTulipaA_Sizex();

    if (lSizeBitmapBytesx == 0)  
      return null;

    // The image record at the reference offset starts with a mode byte and an XOR key byte. Next
    // comes the decompressed size, 4 bytes in color layouts 11 and 12 and 2 bytes otherwise, then
    // 2 ignored bytes before the data.
    rnd.seek(lOffSetx);

    rnd.read(vetArrayHumBytes);
    byte bModoDeslocamento = vetArrayHumBytes[0];
    
    rnd.read(vetArrayHumBytes);
    byte byKeyXOR = vetArrayHumBytes[0];
    
    int lSizeBitmapBytesDescompactado;
    
    if (RegDadosArquivo.isbSize4BytesColor())
    {
      rnd.read(vetArrayQuatroBytes);
      // The four bytes are passed with the last one read first.
      lSizeBitmapBytesDescompactado = BitByteUtil.Quatro_Bytes_To_Int_MSB_LSB(vetArrayQuatroBytes[3], vetArrayQuatroBytes[2], vetArrayQuatroBytes[1], vetArrayQuatroBytes[0] );
    }
    else
    {
      rnd.read(vetArrayDoisBytes);
      lSizeBitmapBytesDescompactado = BitByteUtil.Quatro_Bytes_To_Int_MSB_LSB((byte)0x00, (byte)0x00, vetArrayDoisBytes[1], vetArrayDoisBytes[0] );
    }

    rnd.read(vetArrayDoisBytes);

    // Rejects a negative stored size, or one larger than the bytes left after the record header,
    // before a buffer of that size is allocated.
    if ((lSizeBitmapBytesx < 0)
        ||
        (lSizeBitmapBytesx > (rnd.length() - rnd.getFilePointer()))
        ||
        (lSizeBitmapBytesDescompactado < 0))
      return null;

    bitmap = LeXisBytesDoStreamParaBitmapx(bForcePintarBrancoSuperPequenaPixels, parInd, bModoDeslocamento, lSizeBitmapBytesx, byKeyXOR, lSizeBitmapBytesDescompactado, rnd);

    return bitmap;
  }

  /**
   * The topo reader fills the shared lists directly. On success, the file is marked as the NBP
   * road-book model, the hidden-reference password is turned off, and every layout rectangle is
   * set to zero size. The roadbook descriptor and version fields are left unchanged.
   */
  public static TRegRetLerArqTxt LerArquivo_RoadBookTopoParaRAM(File  arqLocalATP, ArrayList<TRegCamposTPL> listaParametros)
  {
    RegDadosArquivo.setStrTagTotem("");
    RegDadosArquivo.clearSelfRallyDados();

    StrTituloRoadBook = "Arquivo NBP";

    RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_MODELO_INDEFINIDO);
    RegAlgoritimo = new UnitRegAlgoritimo();
    
    TRegRetLerArqTxt regRet = TotReadArqTopo.LerArquivoTPLLocal(arqLocalATP, listaRegTrc, listaRegRef, listaParametros);
    
    if (regRet.isbLeituraOk())
    {
      RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx);
      RegDadosArquivo.setStrTagTotem("ARQ_SAFENA");

      RegDadosArquivo.setbSenhaOcultaRefAtivado(false);

      RegDadosArquivo.setStrFileNameCompleto(arqLocalATP.getPath());

      RegDefLayout = new UnitRegDefLayout();
    
      Rect r = new Rect(0,0,0,0);
    
      RegDefLayout.setrectBordaOdom(r);
      RegDefLayout.setRectEstouAqui(r);
      RegDefLayout.setRectProgress(r);
      RegDefLayout.setRectTulipa(r);

    }

    return regRet;
    
  }

  /**
   * Opens and validates a binary roadbook, then fills references, sections, layout rectangles and
   * file data. Every header byte from the tag up to the stored header MD5 is also copied into ms,
   * so the header can be checked against that digest. It returns the first failing check as an
   * error code, and CTE_ERROR_NONE_OK only when all checks pass, leaving the descriptor open for
   * image reads.
   */
  public static EnumLibError LerArquivo_RoadBookParaRAM(String strArquivoBin) throws Exception
  {
    // Closes any previous roadbook before opening the new one, so only one descriptor stays open.
    if (rnd != null)
      rnd.close();
    rnd = null;

    RegAlgoritimo = new UnitRegAlgoritimo();

    RegDadosArquivo.setStrTagTotem("");
    RegDadosArquivo.clearSelfRallyDados();

    RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_MODELO_INDEFINIDO);
    
    try
    {
      rnd = loadRandomAccessFile(strArquivoBin);
    }
    catch (Exception Ex)
    {
      return EnumLibError.CTE_EXCECAO_RANDOM;
    }

    if (rnd == null)
      return EnumLibError.CTE_ERROR_FILE_NOT_EXISTES;

    RegDefLayout = new UnitRegDefLayout();

    listaRegRef.clear();
    listaRegTrc.clear();

    ByteArrayOutputStream ms = new ByteArrayOutputStream();
    
    rnd.read(vetArrayOitoBytes);
    
    ms.write(vetArrayOitoBytes);
    
    // Builds the 8-byte tag with the platform default charset and compares it without regard to
    // case.
    String StrTag = new String(vetArrayOitoBytes);
    
    RegDadosArquivo.setStrTagTotem(StrTag);
    RegDadosArquivo.setStrFileNameCompleto(strArquivoBin);

    if ( StrTag.equalsIgnoreCase("RBATOTEM") || StrTag.equalsIgnoreCase("RBSTOTEM") )
    {
      if (StrTag.equalsIgnoreCase("RBSTOTEM"))
        RegDadosArquivo.setbRoadBookTipoSelfRally(true);
      
      RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_BINx);

      rnd.read(vetArrayQuarentaBytes);
      ms.write(vetArrayQuarentaBytes);

      StrTituloRoadBook = new String(vetArrayQuarentaBytes);

      rnd.read(vetArrayDoisBytes);
      ms.write(vetArrayDoisBytes);

      ByteBuffer bbVersaoIntermediariaLayout = ByteBuffer.wrap(vetArrayDoisBytes);
      
      bbVersaoIntermediariaLayout.order(ByteOrder.LITTLE_ENDIAN);
      iVersaoLayoutArquivo = (short) bbVersaoIntermediariaLayout.getShort();

      Lg.LoggerCONTROL(true, 0, 2, "BI_VER_ZZZ", "iVersaoLayoutArquivo="+iVersaoLayoutArquivo);

      RegDadosArquivo.setbSize4BytesColor(false);
      RegDadosArquivo.setbImageGIF(false);

      // Layout 11 means color bitmaps with 4-byte sizes, layout 12 color GIFs with 4-byte sizes,
      // and any other accepted layout black-and-white images with 2-byte sizes.
      if 
      ( 
        (iVersaoLayoutArquivo >= iCTE_LAYOUT_MINIMO_SUPORTADO_INCLUSIVE) 
          
      )
      {
        if (iVersaoLayoutArquivo == 11)
        {
          RegDadosArquivo.setbSize4BytesColor(true);
          RegDadosArquivo.setbImageGIF(false);
          Lg.LoggerCONTROL(true, 1, 2, "BI_VER_ZZZ", "*** VERSAO COLOR BITMAP iVersaoLayoutArquivo="+iVersaoLayoutArquivo);
        }
        else
          if (iVersaoLayoutArquivo == 12)
          {
            RegDadosArquivo.setbSize4BytesColor(true);
            RegDadosArquivo.setbImageGIF(true);
            Lg.LoggerCONTROL(true, 1, 2, "BI_VER_ZZZ", "*** VERSAO COLOR GIF iVersaoLayoutArquivo="+iVersaoLayoutArquivo);
          }
          else
          {
            Lg.LoggerCONTROL(true, 1, 2, "BI_VER_ZZZ", "*** VERSAO NORMAL PB iVersaoLayoutArquivo="+iVersaoLayoutArquivo);
            RegDadosArquivo.setbSize4BytesColor(false);
            RegDadosArquivo.setbImageGIF(false);
          }
        
        rnd.read(vetArrayQuatroBytes);
        ms.write(vetArrayQuatroBytes);
        ByteBuffer bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);

        // lOffSetImagem marks where a block of 16-byte entries starts; lOffSetOdom marks where the
        // reference records start.
        int lOffSetImagem = bbLeituraConteudo.getInt();

        rnd.read(vetArrayQuatroBytes);
        ms.write(vetArrayQuatroBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        
        int lOffSetOdom = bbLeituraConteudo.getInt();

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        // Number of reference records read later. A value of 0 or less reads none.
        short iQtdeRefsLida = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);

        rnd.read(vetArrayHumBytes);
        ms.write(vetArrayHumBytes);

        byte byTipoImagemIntermedia = vetArrayHumBytes[0];

        rnd.read(vetArrayHumBytes);
        ms.write(vetArrayHumBytes);
        
        byte byTipoImagemInicial = vetArrayHumBytes[0];

        vetArrayMD5GeralLido = new byte[16];

        rnd.read(vetArrayMD5GeralLido );
        
        ms.write(vetArrayMD5GeralLido);

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        
        iVersaoAPKMinimaLidoArquivo = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        
        iVersaoLibMinimaLidoArquivo = (short)bbLeituraConteudo.getShort();

        // The version gates run right after the two minimum versions are read, before the header
        // MD5 is checked.
        if (LibPodre())
        {
          return EnumLibError.CTE_ERROR_LIB_PODRE;
        }
        
        if (APKPodre())
        {
          return EnumLibError.CTE_ERROR_APK_PODRE;
        }

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        
        iVersaoTotemPlanilha = (int)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        
        iIDUsuarioCriador = bbLeituraConteudo.getShort();

        // These 8 bytes count only toward the header MD5.
        rnd.read(vetArrayOitoBytes);
        ms.write(vetArrayOitoBytes);

        rnd.read(vetArrayDezesseisBytes);
        ms.write(vetArrayDezesseisBytes);

        StrNomeUsuarioCriador = new String(vetArrayDezesseisBytes);


        rnd.read(vetArrayQuatroBytes);ms.write(vetArrayQuatroBytes);bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes); bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        int iOffSetRefs = bbLeituraConteudo.getInt();

        rnd.read(vetArrayQuatroBytes);ms.write(vetArrayQuatroBytes);bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes); bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        int iOffSetTrecho = bbLeituraConteudo.getInt();

        rnd.read(vetArrayDoisBytes);ms.write(vetArrayDoisBytes);bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes); bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iQtdeDefinicoesTrechos = (short)bbLeituraConteudo.getShort();
        
        rnd.read(vetArrayHumBytes); ms.write(vetArrayHumBytes);
        byte bySeguroTipoImagemTrechoInicial = vetArrayHumBytes[0];
        rnd.read(vetArrayHumBytes); ms.write(vetArrayHumBytes);
        byte bySeguroTipoImagemTrechoIntermedio = vetArrayHumBytes[0];

        // The last 4 header bytes go into the digest. The 16 bytes read next are the stored header
        // MD5 and are not part of it.
        rnd.read(vetArrayQuatroBytes);ms.write(vetArrayQuatroBytes);

        byte [] vetArrayMD5GeralCalculado = UnitSeguranca.ByteArrayMd5(ms.toByteArray());

        rnd.read(vetArrayDezesseisBytes);
        String strMD5 = new String(vetArrayDezesseisBytes );
        
        String strMD5Hexa = UtilHexDump.byteArrayToHexString(vetArrayDezesseisBytes);
        
        if ( !Arrays.equals(vetArrayDezesseisBytes, vetArrayMD5GeralCalculado) )
        {
          return EnumLibError.CTE_ERROR_MD5_HEADER;
        }

        // o MD5 geral e calculado a partir deste ponto ate o fim do arquivo
        int posicaoConfereOffSet = (int) rnd.getFilePointer();

        // Skips forward one byte at a time to the layout block at iOffSetRefs. If the file pointer
        // is already past that offset, nothing is skipped.
        for (int posicaoAtual = (int) rnd.getFilePointer(); posicaoAtual < iOffSetRefs; posicaoAtual++)
        {
          rnd.read(vetArrayHumBytes);
        }

        // The layout block holds rectangles as four little-endian shorts in left, top, right,
        // bottom order: progress area, tulip area, "estou aqui" area and, from layout 4, odometer
        // border.
        rnd.read(vetArrayDoisBytes);
        
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        
        short iRetaguardaLeft     = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iRetaguardaTop      = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iRetaguardaRight    = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iRetaguardaBottom   = (short)bbLeituraConteudo.getShort();

        Rect  RectRetaguarda = new Rect(iRetaguardaLeft, iRetaguardaTop, iRetaguardaRight, iRetaguardaBottom);
        
        RegDefLayout.setRectProgress(RectRetaguarda);

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iTulipaLeft         = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iTulipaTop          = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iTulipaRight        = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iTulipaBottom       = (short)bbLeituraConteudo.getShort();

        Rect RectTulipa = new Rect(iTulipaLeft, iTulipaTop, iTulipaRight, iTulipaBottom);

        RegDefLayout.setRectTulipa(RectTulipa);

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iTulipaEstouLeft         = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iTulipaEstouTop          = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iTulipaEstouRight        = (short)bbLeituraConteudo.getShort();

        rnd.read(vetArrayDoisBytes);
        bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
        bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
        short iTulipaEstouBottom       = (short)bbLeituraConteudo.getShort();

        Rect RectTulipaEstou = new Rect(iTulipaEstouLeft, iTulipaEstouTop, iTulipaEstouRight, iTulipaEstouBottom);

        RegDefLayout.setRectEstouAqui(RectTulipaEstou);

        Rect RectOdom = new Rect(0, 0, 0, 0);
        if (iVersaoLayoutArquivo >= 4)
        {
          rnd.read(vetArrayDoisBytes);
          bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
          bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
          short iOdomLeft         = (short)bbLeituraConteudo.getShort();

          rnd.read(vetArrayDoisBytes);
          bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
          bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
          short iOdomTop          = (short)bbLeituraConteudo.getShort();

          rnd.read(vetArrayDoisBytes);
          bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
          bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
          short iOdomRight        = (short)bbLeituraConteudo.getShort();

          rnd.read(vetArrayDoisBytes);
          bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
          bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
          short iOdomBottom       = (short)bbLeituraConteudo.getShort();

          RectOdom = new Rect(iOdomLeft, iOdomTop, iOdomRight, iOdomBottom);
        }
          
        RegDefLayout.setrectBordaOdom(RectOdom);

        byte bDummy1 = 0;
        byte bDummy2 = 0;
        byte bDummy3 = 0;
        byte bDummy4 = 0;

        // From layout 6, a 16-byte block follows. Four of its single bytes are kept to rebuild the
        // date and password values. Below layout 6, the two header image-type bytes are zeroed and
        // the kept bytes stay 0.
        if (iVersaoLayoutArquivo >= 6)
        {
          rnd.read(vetArrayQuatroBytes);

          rnd.read(vetArrayHumBytes);
          bDummy1 = vetArrayHumBytes[0];

          rnd.read(vetArrayHumBytes);
          bDummy2 = vetArrayHumBytes[0];

          rnd.read(vetArrayHumBytes);
          bDummy3 = vetArrayHumBytes[0];

          rnd.read(vetArrayDoisBytes);

          rnd.read(vetArrayHumBytes);
          bDummy4 = vetArrayHumBytes[0];

          rnd.read(vetArraySeisBytes);
        }
        else
        {
          bySeguroTipoImagemTrechoInicial = 0;
          bySeguroTipoImagemTrechoIntermedio = 0;
        }

        // From layout 7, 16 more bytes are stored unchanged in RegDadosArquivo.
        if (iVersaoLayoutArquivo >= 7)
        {
          byte [] bConteudoDecriptografadoDataCriatacao = new byte[16];
          rnd.read(bConteudoDecriptografadoDataCriatacao);
          RegDadosArquivo.setVetArrayDataCriptoDezesseisBytes(bConteudoDecriptografadoDataCriatacao);
        }

        try
        {
          // The scratch buffers are reused here to assemble values from bytes spread across the
          // header and the layout block. The 2-byte value is the intermedio byte (low) plus
          // bDummy2 (high).
          vetArrayDoisBytes[0] = bySeguroTipoImagemTrechoIntermedio;
          vetArrayDoisBytes[1] = bDummy2;
          ByteBuffer bb = ByteBuffer.wrap(vetArrayDoisBytes);
          bb.order(ByteOrder.LITTLE_ENDIAN);
          int iConteudo = bb.getShort();
          RegDadosArquivo.setiDataCriacaoCripto(iConteudo);
  
          // Bytes from lowest to highest: inicial, bDummy3, bDummy1, bDummy4.
          vetArrayQuatroBytes[3] = bDummy4;
          vetArrayQuatroBytes[2] = bDummy1;
          vetArrayQuatroBytes[1] = bDummy3;
          vetArrayQuatroBytes[0] = bySeguroTipoImagemTrechoInicial;
  
          bb = ByteBuffer.wrap(vetArrayQuatroBytes);
          bb.order(ByteOrder.LITTLE_ENDIAN);
          int iConteudo2 = bb.getInt();
          
          // parte alta: qtde de refs visiveis; parte baixa: bit 15 = senha ativa, resto = senha
          iConteudo2 ^= 0x34AB552F;
          
          // Example: if the XOR gives 0x00058123, there are 5 visible references, bit 15 is set so
          // the password is active, and the password is 0x0123. The 0xFFFF mask removes the sign
          // bits that the arithmetic shift copies in.
          RegDadosArquivo.setiQtdeRefsVisiveis((iConteudo2 >> 16) & 0x0000FFFF );
          
          iConteudo2 = iConteudo2 & 0x0000FFFF;
          
          boolean bSenhaAtiva = (iConteudo2 & 0x8000) > 0 ? true : false;
          
          RegDadosArquivo.setbSenhaOcultaRefAtivado(bSenhaAtiva);
          
          iConteudo2 = iConteudo2 & ~(0x8000); 
          
          RegDadosArquivo.setiSenhaFromArq(iConteudo2);
         
        }
        catch (Exception ex)
        {
          return EnumLibError.CTE_ERROR_SENHA_DATA_CRIACAO;
        }

        String strWebID = "";
        // Self-rally files add a 48-byte text ID, trimmed of spaces, followed by 13 blocks of 16
        // bytes that are skipped.
        if (RegDadosArquivo.isbRoadBookTipoSelfRally())
        {
          rnd.read(vetArrayQuarentaeOitoBytes);
          strWebID = new String(vetArrayQuarentaeOitoBytes).trim();
          RegDadosArquivo.setStrWebId(strWebID);

          
          for (int i = 0; i < 13; i++)
          {
            rnd.read(vetArrayDezesseisBytes);
          }
        }

        for (int posicaoAtual = (int) rnd.getFilePointer(); posicaoAtual < lOffSetImagem; posicaoAtual++)
        {
          rnd.read(vetArrayHumBytes);
        }

        // Reads byTipoImagemInicial blocks of 16 bytes; a value of 2 skips 32 bytes, and a zero or
        // negative value skips none.
        for (int iPaneProgressivo = 0; iPaneProgressivo <= (byTipoImagemInicial - 1 + 1); iPaneProgressivo++)
        {
          rnd.read(vetArrayDezesseisBytes);
        }

        for (int posicaoAtual = (int) rnd.getFilePointer(); posicaoAtual < lOffSetOdom; posicaoAtual++)
        {
          rnd.read(vetArrayHumBytes);
        }

        // Each reference record takes 22 bytes, or 24 with 4-byte sizes: packed section/odometer,
        // image offset, image size, 6 ignored bytes, flags byte, arrow byte and 3 ignored bytes.
        for (int i = 0; i <= (iQtdeRefsLida - 1); i++)
        {
          TRegRef e = new TRegRef();

          rnd.read(vetArrayQuatroBytes);
          bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
          bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
          int iTrcOdom = bbLeituraConteudo.getInt();

          // The top 12 bits hold the section and the low 20 bits the odometer. Example: 0x00300064
          // gives section 3, odometer 100.
          e.setlTrc(iTrcOdom >> 20);
          e.setlOdom(iTrcOdom & 0x00fffff);

          rnd.read(vetArrayQuatroBytes);
          bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
          bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
          e.setlTulipaA_OffSetx( bbLeituraConteudo.getInt());

          if (RegDadosArquivo.isbSize4BytesColor())
          {
            rnd.read(vetArrayQuatroBytes);

            int iTulipaA_Sizex = BitByteUtil.Quatro_Bytes_To_Int_MSB_LSB( vetArrayQuatroBytes[3], 
                vetArrayQuatroBytes[2], 
                vetArrayQuatroBytes[1], 
                vetArrayQuatroBytes[0] );

            e.setiTulipaA_Sizex(iTulipaA_Sizex);
          }
          else
          {
            rnd.read(vetArrayDoisBytes);
            int iTulipaA_Sizex = BitByteUtil.Quatro_Bytes_To_Int_MSB_LSB( (byte)0x00, (byte)0x00, vetArrayDoisBytes[1], vetArrayDoisBytes[0] );

            e.setiTulipaA_Sizex(iTulipaA_Sizex);

          }

          rnd.read(vetArrayQuatroBytes);
          rnd.read(vetArrayDoisBytes);

          rnd.read(vetArrayHumBytes);
          rnd.read(vetArrayHumBytes);

          // Flag byte: bits 7-5 hold a 0..7 code, bit 4 marks a section start, bit 3 AFER and bit
          // 2 zeroing. The arrow type comes from the low 3 bits of the next byte.
          e.setByCurecas( (byte) ((UnsignedUtils.unsignedByteToUnsignedInt(vetArrayHumBytes[0]) >> 5) & 7) );
          e.setbZeramento((vetArrayHumBytes[0] & 0x04) == 0 ? false : true);
          e.setbAFER((vetArrayHumBytes[0] & 0x08) == 0 ? false : true);
          e.setbInicioTrecho((vetArrayHumBytes[0] & 0x10) == 0 ? false : true);

          rnd.read(vetArrayHumBytes);
          e.setOpTipoSeta( EnumTipoSeta.fromiCodSeta(UnsignedUtils.unsignedByteToUnsignedInt(vetArrayHumBytes[0]) & 7) );

          rnd.read(vetArrayHumBytes);
          rnd.read(vetArrayHumBytes);
          rnd.read(vetArrayHumBytes);

          // A reference with no image offset or size aborts the whole load. References already
          // added stay in the list.
          if ( (e.getiTulipaA_Sizex() == 0) || (e.getlTulipaA_OffSetx() == 0))
            return EnumLibError.CTE_ERRO_FALTA_REFERENCIA_FALTANDO;

          listaRegRef.add(e);
        }

        for (int posicaoAtual = (int) rnd.getFilePointer(); posicaoAtual < iOffSetTrecho; posicaoAtual++)
        {
          rnd.read(vetArrayHumBytes);
        }
      
        // Each section record has a key byte, a filler count byte, that many filler bytes, then
        // tipo (1 byte), Ki and Kf (4 each), speed (2), Tmp (4) and HP (4). Every value byte is
        // XORed with the key and the multi-byte values are little-endian. Example: key 0x5A and
        // stored tipo 0x5B give tipo 1.
        if (iQtdeDefinicoesTrechos > 0)
        {
          for (int i = 0; i <= (iQtdeDefinicoesTrechos - 1); i++)
          {
            UnitRegTrc e = new UnitRegTrc();

            rnd.read(vetArrayHumBytes);
            byte bySalva1 = vetArrayHumBytes[0];

            rnd.read(vetArrayHumBytes);

            byte byQtdeDummy = vetArrayHumBytes[0];

            // The filler count is a signed byte, so a count of 0x80 or more skips no filler.
            for (byte byJumpx = 0; byJumpx < byQtdeDummy; byJumpx++)
            {
              rnd.read(vetArrayHumBytes);
            }

            rnd.read(vetArrayHumBytes);

            vetArrayHumBytes[0] ^= bySalva1;

            byte byP = vetArrayHumBytes[0];

            e.setTipo(byP);

            rnd.read(vetArrayQuatroBytes);

            for (byte byJumpx = 0; byJumpx < 4; byJumpx++)
            {
              vetArrayQuatroBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
            
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            
            e.setKi( bbLeituraConteudo.getInt() );

            rnd.read(vetArrayQuatroBytes);

            for (byte byJumpx = 0; byJumpx < 4; byJumpx++)
            {
              vetArrayQuatroBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
            
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            
            e.setKf( (int)bbLeituraConteudo.getInt() );


            rnd.read(vetArrayDoisBytes);

            for (byte byJumpx = 0; byJumpx < 2; byJumpx++)
            {
              vetArrayDoisBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
            
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            
            e.setVel_Vez10( (int)bbLeituraConteudo.getShort() );

            rnd.read(vetArrayQuatroBytes);

            for (byte byJumpx = 0; byJumpx < 4; byJumpx++)
            {
              vetArrayQuatroBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
            
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            
            e.setTmp( (int)bbLeituraConteudo.getInt() );

            rnd.read(vetArrayQuatroBytes);

            for (byte byJumpx = 0; byJumpx < 4; byJumpx++)
            {
              vetArrayQuatroBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
            
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            
            e.setHP( (int)bbLeituraConteudo.getInt() );

            listaRegTrc.add(e);

          }
        }

        // From layout 5, the body MD5 is computed from the byte after the header MD5 to the end of
        // the file, in 8 KB blocks. If MD5 is unavailable, the computed digest stays null, the
        // comparison fails and CTE_ERROR_MD5_GERAL is returned.
        if (iVersaoLayoutArquivo >= 5)
        {
          vetArrayMD5GeralCalculado = null;

          try 
          {
            rnd.seek(posicaoConfereOffSet);

            try 
            {
              MessageDigest md;
              md = MessageDigest.getInstance("MD5");

              byte[] bMaiorBloco = new byte[8192];
              int liDados;

              while ((liDados = rnd.read(bMaiorBloco)) > 0)
                md.update(bMaiorBloco, 0, liDados);

              vetArrayMD5GeralCalculado = md.digest();
            } 
            catch (NoSuchAlgorithmException e) 
            {
              e.printStackTrace();
              vetArrayMD5GeralCalculado = null;
            }
          } 
          catch (IOException e) 
          {
            return EnumLibError.CTE_ERRO_FALHA_RECARGA_ARQ_PARA_CALC_MD5;
          }

          strMD5 = new String(vetArrayMD5GeralLido);
          strMD5Hexa = UtilHexDump.byteArrayToHexString(vetArrayMD5GeralLido);

          if (Arrays.equals(vetArrayMD5GeralLido, vetArrayMD5GeralCalculado) == false)
          {
            return EnumLibError.CTE_ERROR_MD5_GERAL;
          }
        }

        try
        {
          // For a roadbook the opened model is neither PMM nor TXT, so this rewrite only
          // recomputes speed for tipo-1 sections.
          Descriptografa_ListaTrechos_E_CalcRam();
        }
        catch (Exception e)
        {
          return EnumLibError.CTE_ERROR_DESCRIPTO_TRECHOS;
        }
      }
      else
        return  EnumLibError.CTE_ERROR_VERSAO_LAYOUT;
    }
    else
      return EnumLibError.CTE_ERROR_TAGx;
    
    return EnumLibError.CTE_ERROR_NONE_OK;
  }
  

  public static void Debug_ListaRef(String strParaLog)
  {
    for (int i=0; i<=(listaRegRef.size()-1) ; i++)
    {
      TRegRef e = listaRegRef.get(i);
    }
  }

  public static void Debug_ListaTrecho(String strParaLog)
  {
    for (int i=0; i<listaRegTrc.size(); i++)
    {
      UnitRegTrc e = listaRegTrc.get(i);
    }
  }

  /**
   * Returns null rather than throwing when the path does not exist. The descriptor is opened
   * read-only and the caller must close it.
   */
  public static RandomAccessFile loadRandomAccessFile(String arquivo) throws Exception
  {
    File f = new File(arquivo);

    if (f.exists())
      return new RandomAccessFile(f, "r");
    else
      return null;
  }

  /**
   * The text reader fills the section list. The rewrite then runs with a fresh RegAlgoritimo,
   * before the model is set to TXT, and the reference list is emptied only on success.
   */
  public static TRegRetLerArqTxt LerArquivo_TotTxtPmm(File arquivoTxt)
  {
    RegDadosArquivo.setStrTagTotem("");
    RegDadosArquivo.clearSelfRallyDados();

    RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_MODELO_INDEFINIDO);

    RegAlgoritimo = new UnitRegAlgoritimo();

    TRegRetLerArqTxt regRet = TotReadTotTxt.LerArquivoTotTxtPmmLocal(arquivoTxt, listaRegTrc);

    if (regRet.isbLeituraOk())
    {
      Descriptografa_ListaTrechos_E_CalcRam();
      
      RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_TXT_TOTx);
      RegDadosArquivo.setStrTagTotem("TOTTXT");
      RegDadosArquivo.setStrFileNameCompleto(arquivoTxt.getPath());

      listaRegRef.clear();
    }

    return regRet;
    
    
  }
  

  /**
   * Builds two references and two sections for a single long section from odometer 0 to 0x0F423F.
   * The first section is tipo 1 and linked to reference 0; a closing tipo-2 section is linked to
   * reference 1. No rewrite runs, so the sections keep zero time and speed.
   */
  public static void CriaListaRefLisraTrechoDummy_RefUnicaGigante(String strParaLog)
  {
    RegDadosArquivo.setStrTagTotem("");
    RegDadosArquivo.clearSelfRallyDados();
    
    RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_DE_TRECHOS_DUMMY_HUM_TRC );
    RegDadosArquivo.setStrFileNameCompleto(strParaLog);

    listaRegRef.clear();
    listaRegTrc.clear();
    
    
    TRegRef r = new TRegRef();

    r.setiOrder_ID(0);
    r.setbDadoValido(true);
    r.setbInicioTrecho(true);
    r.setbZeramento(true);
    r.setlOdom(0);
    r.setlTrc(1);
    
    listaRegRef.add(r);

    r = new TRegRef();

    r.setiOrder_ID(1);
    r.setbDadoValido(true);
    r.setbInicioTrecho(true);
    r.setbZeramento(false);
    r.setlOdom(0x0000F423F);
    r.setlTrc(2);
    
    listaRegRef.add(r);

    UnitRegTrc t = new UnitRegTrc();
    
    t.setTipo((byte) 1);
    t.setKi(0);
    t.setKf(0x0000F423F);
    t.setiIndRef(0);
    
    listaRegTrc.add(t);

    t = new UnitRegTrc();
    
    t.setTipo((byte) 2);
    t.setiIndRef(1);
    
    listaRegTrc.add(t);
    
  }
  

  /**
   * Same single section as CriaListaRefLisraTrechoDummy_RefUnicaGigante, but with no references
   * and no links from sections to references.
   */
  public static void LerArquivo_Dummy_Trechos_Unicox(String strParaLog)
  {
    RegDadosArquivo.setStrTagTotem("");
    RegDadosArquivo.clearSelfRallyDados();

    RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_DE_TRECHOS_DUMMY_HUM_TRC );
    RegDadosArquivo.setStrFileNameCompleto(strParaLog);

    listaRegRef.clear();
    listaRegTrc.clear();
    
    UnitRegTrc t = new UnitRegTrc();
    
    t.setTipo((byte) 1);
    t.setKi(0);
    t.setKf(0x0000F423F);
    
    listaRegTrc.add(t);

    t = new UnitRegTrc();
    
    t.setTipo((byte) 2);
    
    listaRegTrc.add(t);
  }

  /**
   * Loads a PMM section file into listaRegTrc, leaving listaRegRef empty. The local descriptor is
   * closed in the finally block on every return after it opens, so nothing stays open for image
   * reads. Both the header MD5 and the data MD5 must match before the busy flag is cleared and the
   * rewrite runs.
   */
  public static EnumLibError LerArquivo_TrechosTipoPmmParaRAM(String arquivoPmm) throws Exception
  {
    // A new zeroed array is allocated on each call, so a load that fails before the header MD5 is
    // read leaves zeros here.
    vetArrayMD5GeralLido = new byte[16];

    RegDadosArquivo.setStrTagTotem("");
    RegDadosArquivo.clearSelfRallyDados();

    RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_MODELO_INDEFINIDO);
    
    bLibError_NavTotemOcupado_LerPmm = true;

    RegAlgoritimo = new UnitRegAlgoritimo();

    RandomAccessFile rnd;

    try
    {
      rnd = loadRandomAccessFile(arquivoPmm);
    }
    catch (Exception Ex)
    {
      return EnumLibError.CTE_EXCECAO_RANDOM;
    }

    if (rnd == null)
      return EnumLibError.CTE_ERROR_FILE_NOT_EXISTES;

    try
    {
    listaRegRef.clear();
    listaRegTrc.clear();

    ByteArrayOutputStream ms = new ByteArrayOutputStream();

    rnd.read(vetArrayOitoBytes);
    ms.write(vetArrayOitoBytes);

    String StrTag = new String(vetArrayOitoBytes);
    RegDadosArquivo.setStrTagTotem(StrTag);

    RegDadosArquivo.setStrFileNameCompleto(arquivoPmm);
    
    if ( StrTag.equalsIgnoreCase("PMMTOTEM") )
    {
      RegDadosArquivo.setOpModeloArquivoAberto(EnumModeloArquivo.CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_PMM);

      rnd.read(vetArrayQuarentaBytes);
      ms.write(vetArrayQuarentaBytes);

      StrTituloRoadBook = new String(vetArrayQuarentaBytes);

      rnd.read(vetArrayDoisBytes);
      ms.write(vetArrayDoisBytes);

      ByteBuffer bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
      
      bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
      
      // This layout version is only compared with the minimum; it is not stored in
      // iVersaoLayoutArquivo.
      int iVersaoIntermediariaLayout = bbLeituraConteudo.getShort();

      if (iVersaoIntermediariaLayout >= iCTE_LAYOUT_MINIMO_SUPORTADO_INCLUSIVE)
      {
        
        rnd.read(vetArrayQuatroBytes);
        ms.write(vetArrayQuatroBytes);
        ByteBuffer bb2 = ByteBuffer.wrap(vetArrayQuatroBytes);
        bb2.order(ByteOrder.LITTLE_ENDIAN);

        int lOffSetImagem = bb2.getInt();

        rnd.read(vetArrayQuatroBytes);
        ms.write(vetArrayQuatroBytes);
        bb2 = ByteBuffer.wrap(vetArrayQuatroBytes);
        bb2.order(ByteOrder.LITTLE_ENDIAN);
        
        int lOffSetOdom = bb2.getInt();

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);

        bb2 = ByteBuffer.wrap(vetArrayDoisBytes);
        bb2.order(ByteOrder.LITTLE_ENDIAN);

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);

        rnd.read(vetArrayHumBytes);
        ms.write(vetArrayHumBytes);
        
        byte byTipoImagemIntermedia = vetArrayHumBytes[0];

        rnd.read(vetArrayHumBytes);
        ms.write(vetArrayHumBytes);

        rnd.read(vetArrayMD5GeralLido );

        ms.write(vetArrayMD5GeralLido);

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        
        bb2 = ByteBuffer.wrap(vetArrayDoisBytes);
        
        bb2.order(ByteOrder.LITTLE_ENDIAN);
        
        iVersaoAPKMinimaLidoArquivo = (short)bb2.getShort();

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        
        bb2 = ByteBuffer.wrap(vetArrayDoisBytes);
        
        bb2.order(ByteOrder.LITTLE_ENDIAN);
        
        iVersaoLibMinimaLidoArquivo = (short)bb2.getShort();

        if (LibPodre())
        {
          return EnumLibError.CTE_ERROR_LIB_PODRE;
        }

        if (APKPodre())
        {
          return EnumLibError.CTE_ERROR_APK_PODRE;
        }
        
        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        
        bb2 = ByteBuffer.wrap(vetArrayDoisBytes);
        
        bb2.order(ByteOrder.LITTLE_ENDIAN);
        iVersaoTotemPlanilha = (int)bb2.getShort();

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        
        bb2 = ByteBuffer.wrap(vetArrayDoisBytes);
        bb2.order(ByteOrder.LITTLE_ENDIAN);
        iIDUsuarioCriador = (int)bb2.getShort();
        
        rnd.read(vetArrayHumBytes);
        ms.write(vetArrayHumBytes);
        // The algorithm code, start and end section indexes and the seconds value read from this
        // header drive the time shift in getRegTrcProtegido.
        RegAlgoritimo.setByAlgoritimo(vetArrayHumBytes[0]);
        
        rnd.read(vetArrayHumBytes);
        ms.write(vetArrayHumBytes);
        
        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        bb2 = ByteBuffer.wrap(vetArrayDoisBytes); 
        bb2.order(ByteOrder.LITTLE_ENDIAN);
        short indIni = (short)bb2.getShort();
        RegAlgoritimo.setiIndTrc_Ini_FodeTNT(indIni);

        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);
        bb2 = ByteBuffer.wrap(vetArrayDoisBytes); bb2.order(ByteOrder.LITTLE_ENDIAN);
        short indFim = (short)bb2.getShort();
        RegAlgoritimo.setiIndTrc_Fim_FodeTNT(indFim);
        
        rnd.read(vetArrayDoisBytes);
        ms.write(vetArrayDoisBytes);

        rnd.read(vetArrayDezesseisBytes);
        ms.write(vetArrayDezesseisBytes);

        StrNomeUsuarioCriador = new String(vetArrayDezesseisBytes);
        
        rnd.read(vetArrayQuatroBytes);
        ms.write(vetArrayQuatroBytes);
        bb2 = ByteBuffer.wrap(vetArrayQuatroBytes); bb2.order(ByteOrder.LITTLE_ENDIAN);
        int iOffSetRefs = bb2.getInt();
        
        rnd.read(vetArrayQuatroBytes);
        ms.write(vetArrayQuatroBytes);
        bb2 = ByteBuffer.wrap(vetArrayQuatroBytes); bb2.order(ByteOrder.LITTLE_ENDIAN);
        int iOffSetTrecho = bb2.getInt();
        
        rnd.read(vetArrayDoisBytes); ms.write(vetArrayDoisBytes);bb2 = ByteBuffer.wrap(vetArrayDoisBytes); bb2.order(ByteOrder.LITTLE_ENDIAN);
        short iQtdeDefinicoesTrechos = (short)bb2.getShort();

        rnd.read(vetArrayHumBytes); ms.write(vetArrayHumBytes);
        RegAlgoritimo.setiSegFodeTnt(vetArrayHumBytes[0]);

        rnd.read(vetArrayHumBytes); ms.write(vetArrayHumBytes);

        rnd.read(vetArrayQuatroBytes);ms.write(vetArrayQuatroBytes);

        byte [] vetArrayMD5GeralCalculado = UnitSeguranca.ByteArrayMd5(ms.toByteArray());

        rnd.read(vetArrayDezesseisBytes);

        String strMD5 = new String(vetArrayDezesseisBytes);

        String strMD5Hexa = UtilHexDump.byteArrayToHexString(vetArrayDezesseisBytes);

        if (Arrays.equals(vetArrayMD5GeralCalculado, vetArrayDezesseisBytes) == false)
        {
          return EnumLibError.CTE_ERROR_MD5_HEADER;
        }

        // o MD5 dos dados cobre tudo apos o cabecalho ate o fim do arquivo
        ms = new ByteArrayOutputStream();

        // The section offset must lie between the end of the header and the end of the file.
        // Otherwise the data MD5 could not be assembled, and the load stops with the data MD5
        // error.
        if ((iOffSetTrecho < rnd.getFilePointer()) || (iOffSetTrecho > rnd.length()))
        {
          return EnumLibError.CTE_ERROR_MD5_DADOSx;
        }

        // The bytes between the header and the section records are copied into the data digest.
        // After this read the pointer already sits at iOffSetTrecho.
        int iD = iOffSetTrecho - (int)rnd.getFilePointer();

        byte [] vetArrayTrechosEntreComentarios = new byte[iD];

        rnd.read(vetArrayTrechosEntreComentarios);

        ms.write(vetArrayTrechosEntreComentarios);

        rnd.seek(iOffSetTrecho);

        if (iQtdeDefinicoesTrechos > 0)
        {
          for (int i=0; i<= (iQtdeDefinicoesTrechos - 1); i++)
          {
            UnitRegTrc e = new UnitRegTrc();

            // Unlike the roadbook, each PMM section record starts with two bytes, and the second
            // is the XOR key. Every byte read here is also added to the data digest.
            rnd.read(vetArrayHumBytes);ms.write(vetArrayHumBytes);
            rnd.read(vetArrayHumBytes);ms.write(vetArrayHumBytes);

            byte bySalva1 = vetArrayHumBytes[0];

            rnd.read(vetArrayHumBytes);ms.write(vetArrayHumBytes);

            byte byQtdeDummy = vetArrayHumBytes[0];

            for (byte byJumpx=0; byJumpx<byQtdeDummy; byJumpx++)
            {
              rnd.read(vetArrayHumBytes);ms.write(vetArrayHumBytes);
            }

            rnd.read(vetArrayHumBytes);ms.write(vetArrayHumBytes);
            vetArrayHumBytes[0] ^= bySalva1;
            byte byP = vetArrayHumBytes[0];

            e.setTipo(byP);

            rnd.read(vetArrayQuatroBytes);ms.write(vetArrayQuatroBytes);

            for (byte byJumpx=0; byJumpx<4; byJumpx++)
            {
              vetArrayQuatroBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
            
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            
            e.setKi( bbLeituraConteudo.getInt() );

            rnd.read(vetArrayQuatroBytes);ms.write(vetArrayQuatroBytes);

            for (byte byJumpx=0; byJumpx<4; byJumpx++)
            {
              vetArrayQuatroBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
            
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            
            e.setKf( (int)bbLeituraConteudo.getInt() );

            rnd.read(vetArrayDoisBytes);ms.write(vetArrayDoisBytes);

            for (byte byJumpx=0; byJumpx<2; byJumpx++)
            {
              vetArrayDoisBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayDoisBytes);
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            e.setVel_Vez10( (int)bbLeituraConteudo.getShort() );

            rnd.read(vetArrayQuatroBytes);ms.write(vetArrayQuatroBytes);

            for (byte byJumpx=0; byJumpx<4; byJumpx++)
            {
              vetArrayQuatroBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            e.setTmp( (int)bbLeituraConteudo.getInt() );

            rnd.read(vetArrayQuatroBytes);ms.write(vetArrayQuatroBytes);

            for (byte byJumpx=0; byJumpx<4; byJumpx++)
            {
              vetArrayQuatroBytes[byJumpx] ^= bySalva1;
            }

            bbLeituraConteudo = ByteBuffer.wrap(vetArrayQuatroBytes);
            bbLeituraConteudo.order(ByteOrder.LITTLE_ENDIAN);
            e.setHP( (int)bbLeituraConteudo.getInt() );

            listaRegTrc.add(e);

          }
        }

        // The rest of the file after the last section record completes the data digest. Together
        // with the parts above, it covers every byte after the header MD5.
        int iMinhaPos = (int)rnd.getFilePointer();
        iD = (int)(rnd.length() - iMinhaPos);

        byte [] vetArrayTrechosEntreComentarios2 = new byte[iD];

        rnd.read(vetArrayTrechosEntreComentarios2);

        ms.write(vetArrayTrechosEntreComentarios2 );

        byte [] vetArrayMD5GeralCalculadoX = UnitSeguranca.ByteArrayMd5(ms.toByteArray());

        strMD5 = new String(vetArrayMD5GeralLido);
        strMD5Hexa = UtilHexDump.byteArrayToHexString(vetArrayMD5GeralLido);

        if ( Arrays.equals(vetArrayMD5GeralLido, vetArrayMD5GeralCalculadoX) == false )
        {
          return EnumLibError.CTE_ERROR_MD5_DADOSx;
        }
        
        // The section list becomes visible through getListaRegTrc only after both MD5 checks pass.
        bLibError_NavTotemOcupado_LerPmm = false;

        try
        {
          Descriptografa_ListaTrechos_E_CalcRam();
        }
        catch (Exception e)
        {
          return EnumLibError.CTE_ERROR_DESCRIPTO_TRECHOS;
        }
      }
      else
        return EnumLibError.CTE_ERROR_VERSAO_LAYOUT;
    }
    else
      return EnumLibError.CTE_ERROR_TAGx;
    }
    finally
    {
      rnd.close();
    }
    
    return EnumLibError.CTE_ERROR_NONE_OK;
    
  }
  
}
