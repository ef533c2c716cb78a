/*
 * Holds metadata for the opened road-book file: its model, flags for 4-byte color and GIF images,
 * the bSenhaOcultaRefAtivado flag, integer fields from the file, a 16-byte array, a count of
 * visible references, and strings for the file name, tag and web id. It is a plain mutable holder.
 * The only logic is clearSelfRallyDados, which the constructor runs and which callers can run
 * again to reset the self-rally flag and web id without touching the other fields.
 */
package br.com.talverel.liberoad;

public class UnitRegDadosArquivo {

  /**
   * Has no initializer, so it reads false until setbSize4BytesColor is called.
   */
  private boolean bSize4BytesColor;

  /**
   * Starts as the undefined model. LibERoadFacade.isNBP calls equals on this value, so
   * setOpModeloArquivoAberto must not be given null.
   */
  private EnumModeloArquivo opModeloArquivoAberto = EnumModeloArquivo.CTE_ARQUIVO_MODELO_INDEFINIDO;

  /**
   * Starts as 16 zero bytes. The setter stores whatever array it receives, of any length, and the
   * getter returns that same array instance, so writes through it change this record.
   */
  private byte[] vetArrayDataCriptoDezesseisBytes = new byte[16];

  private boolean bSenhaOcultaRefAtivado = false;
  /**
   * These three ints start at 0 until their setters run.
   */
  private int iSenhaFromArq;
  private int iDataCriacaoCripto;
  private int iQtdeRefsVisiveis;

  /**
   * The string fields start non-null, so they can be read before any file sets them.
   */
  private String strTagTotem = "x-x";
  private String strFileNameCompleto = "";
  private String strWebId = ""; // auto-rally
  private boolean bRoadBookTipoSelfRally = false; // auto-rally

  private boolean bImageGIF = false;

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public UnitRegDadosArquivo() {
    super();
    // Applies the same self-rally values the field initializers already gave.
    clearSelfRallyDados();
  }

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public void clearSelfRallyDados() {
    // Resets only the self-rally flag and the web id. The file name, tag, model, flags and numeric
    // fields keep their values.
    this.bRoadBookTipoSelfRally = false; // auto-rally
    this.strWebId = ""; // auto-rally
  }

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public String getStrWebId() {
    return strWebId;
  }

  public boolean isbImageGIF() {
    return bImageGIF;
  }

  public boolean isbSize4BytesColor() {
    return bSize4BytesColor;
  }

  public void setbSize4BytesColor(boolean bSize4BytesColor) {
    this.bSize4BytesColor = bSize4BytesColor;
  }

  public void setbImageGIF(boolean bImageGIF) {
    this.bImageGIF = bImageGIF;
  }

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public boolean isbRoadBookTipoSelfRally() {
    return bRoadBookTipoSelfRally;
  }

  // ---%---%---%---%---%---%---%---% __
  public void setbRoadBookTipoSelfRally( boolean bRoadBookTipoSelfRallyParam ) {
    this.bRoadBookTipoSelfRally = bRoadBookTipoSelfRallyParam;
  } // setbRoadBookTipoSelfRally

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public void setStrWebId(String strWebId) {
    this.strWebId = strWebId;
  }

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public String getStrFileNameCompleto() {
    return strFileNameCompleto;
  }

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public void setStrFileNameCompleto(String strFileNameCompleto) {
    this.strFileNameCompleto = strFileNameCompleto;
  }

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public String getStrTagTotem() {
    return strTagTotem;
  }

  // ---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---%---% __
  public void setStrTagTotem(String strTagTotem) {
    this.strTagTotem = strTagTotem;
  }

  // ---%---%---%---%---% __
  public boolean isbSenhaOcultaRefAtivado() {
    return bSenhaOcultaRefAtivado;
  }

  public void setbSenhaOcultaRefAtivado(boolean bSenhaOcultaRefAtivado) {
    this.bSenhaOcultaRefAtivado = bSenhaOcultaRefAtivado;
  }

  // ---%---%---%---%---% __
  public int getiQtdeRefsVisiveis() { return iQtdeRefsVisiveis; }

  public void setiQtdeRefsVisiveis(int iRefsVisiveis) {
    this.iQtdeRefsVisiveis = iRefsVisiveis;
  }

  // ---%---%---%---%---% __
  public int getiSenhaFromArq() { return iSenhaFromArq; }

  public void setiSenhaFromArq(int iSenhaRes) {
    this.iSenhaFromArq = iSenhaRes;
  }

  public int getiDataCriacaoCripto() { return iDataCriacaoCripto; }

  public void setiDataCriacaoCripto(int iDataCriacaoCripto) {
    this.iDataCriacaoCripto = iDataCriacaoCripto;
  }


  public byte[] getVetArrayDataCriptoDezesseisBytes() { return vetArrayDataCriptoDezesseisBytes; }

  public void setVetArrayDataCriptoDezesseisBytes(byte[] vetArrayDataCriptoDezesseisBytes) {
    this.vetArrayDataCriptoDezesseisBytes = vetArrayDataCriptoDezesseisBytes;
  }

  // ---%---%---%---%---% __
  public EnumModeloArquivo getOpModeloArquivoAberto() {
    return opModeloArquivoAberto;
  }

  public void setOpModeloArquivoAberto(EnumModeloArquivo opRoadBook) {
    this.opModeloArquivoAberto = opRoadBook;
  }

}
