/*
 * Handles the main screen's self-display and popup plumbing, working on the shared UI holder UiVw,
 * the RoadBookController RB and the SelfDisplayUtils SelfFunc. The road-book state decides whether
 * the dash groups A, B and C are hidden or shown, each within the limits of its preference flag.
 * The self-display actions act on the field currently selected in mView_SelfDisplay and then
 * redraw it. The editors and popups are created separately, some in static fields, and
 * FechaTODOS_Menus_E_Editoresx closes whichever of them are open. The ExecutaFuncao_FuncaoID
 * overloads fill in default arguments and chain down to a five-argument form.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import br.com.talverel.Sdl.SelfDisplayCalc;
import br.com.talverel.Sdl.TRegCampo;
import br.com.talverel.SelfDisplay.EnumCampos;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.Estados.EstadoUtils;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupAutoW;
import br.com.talverel.appTotemBase.Popups.PopupEditaTulipa;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.Popups.PopupEstatistica;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaCureca;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaSigla;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaTulipa;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.constante.EnumMenuID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.roadBook.Control.RoadBookController;
import java.util.List;

public class MainActivity extends Activity {
    /**
     * Static, so every instance shares it; the self-display methods read mView_SelfDisplay from
     * it, so it must be assigned before any of them run.
     */
    public static TelaUIRam     UiVw;

    private Context             mContext;
    /**
     * Its current state is what VerificaCamposQueDevemSerOcultosOuNao switches on to hide or show
     * the dash groups.
     */
    private RoadBookController  RB;

    private DisplayMetrics      displayMetrics;

    private DlgSubMenu          subMenuUNICO;

    private        SelfDisplayUtils             SelfFunc;

    /**
     * These two are static, so they outlive a single activity instance; they stay null until
     * CreateEditorCustom or CreateEditorPopupHMS succeeds, and the close helpers are handed
     * whatever they hold.
     */
    private static DlgEdtCustom                 edtCustomMain     = null;
    private static PopupEditarHMS               edtPopupHMS       = null;
    private        PopupAutoW                   edtPopupAutoW;
    private        PopupAjusteRelogio           edtPopupAjusteRelogio;
    private        PopupEstatistica             edtPopupEstatistica;
    private        PopupSelecionaTulipa         popupSelecionaTulipa;
    private        PopupSelecionaSigla          popupSelecionaSigla;
    private        PopupSelecionaCureca         popupSelecionaCureca;
    private        PopupEditaTulipa             popupEditaTulipa;




    private BtnBmp  mBtnBmp;

    public void
    VerificaCamposQueDevemSerOcultosOuNao(){
        try {
            // Debug listing sits in its own try so that a failure here never stops the visibility
            // update below.
            SelfDisplayCalc.DebugListaCampos( "Teste Lista ", SelfFunc.getListCamposOrdenados() );
        } // try
        catch (Exception e) {
        } // catch

        try {
            // The field lists for all three groups are fetched once, before the switch, and reused
            // by whichever branch runs.
            List<TRegCampo>  lCamposA = getListaCamposDentroDoCampoTal( Model.getPreferences().isbGrupoA_Ocultavel(), EnumCampos.CTE_CAMPO_GRUPO_DASH_A );
            List<TRegCampo>  lCamposB = getListaCamposDentroDoCampoTal( Model.getPreferences().isbGrupoA_Ocultavel(), EnumCampos.CTE_CAMPO_GRUPO_DASH_B );
            List<TRegCampo>  lCamposC = getListaCamposDentroDoCampoTal( Model.getPreferences().isbGrupoA_Ocultavel(), EnumCampos.CTE_CAMPO_GRUPO_DASH_C );

            // Oculta / Exibe os campos conforme o estado atual do RoadBook
            switch ( RB.getOpRBEstadoAtual() ) {
                // These editing and calibration states fall through to the shared block below,
                // which hides the groups.
                case REF_PONTEIRO_BOTOEIRA:

                case REF_ONDE_ESTOU:

                case AFERIR_PONTEIRO_BOTOEIRA:

                case MOVE_MANUAL:
                case MARCACAO_SELECAO_VOZ:
                {
                    // Only groups whose preference marks them as hideable are touched; a group
                    // without the flag keeps whatever visibility it already had.
                    if ( Model.getPreferences().isbGrupoA_Ocultavel() ) {
                        SetVisibility_Grupo_E_CamposDentroDele( lCamposA, EnumCampos.CTE_CAMPO_GRUPO_DASH_A, View.GONE );
                    } // if
                    if ( Model.getPreferences().isbGrupoB_Ocultavel() ) {
                        SetVisibility_Grupo_E_CamposDentroDele( lCamposB, EnumCampos.CTE_CAMPO_GRUPO_DASH_B, View.GONE );
                    } // if
                    if ( Model.getPreferences().isbGrupoC_Ocultavel() ) {
                        SetVisibility_Grupo_E_CamposDentroDele( lCamposC, EnumCampos.CTE_CAMPO_GRUPO_DASH_C, View.GONE );
                    } // if
                }; break;

                // Navigation makes the hideable groups visible again; any state not listed in the
                // switch leaves every group unchanged.
                case   NAVEGACAO:
                {
                    if ( Model.getPreferences().isbGrupoA_Ocultavel() ) {
                        SetVisibility_Grupo_E_CamposDentroDele( lCamposA, EnumCampos.CTE_CAMPO_GRUPO_DASH_A, View.VISIBLE );
                    } // if
                    if ( Model.getPreferences().isbGrupoB_Ocultavel() ) {
                        SetVisibility_Grupo_E_CamposDentroDele( lCamposB, EnumCampos.CTE_CAMPO_GRUPO_DASH_B, View.VISIBLE );
                    } // if
                    if ( Model.getPreferences().isbGrupoC_Ocultavel() ) {
                        SetVisibility_Grupo_E_CamposDentroDele( lCamposC, EnumCampos.CTE_CAMPO_GRUPO_DASH_C, View.VISIBLE );
                    } // if
                }; break;
            } // switch
        } // try
        catch (Exception e) {
            // Mantem o que tiver
        } // catch

    } // public void VerificaCamposQueDevemSerOcultosOuNao()

    // Selfdisplay manipulacao CAPAS
    public void
    SelfDisplayParaFrenteCampoSelecionado() {
        // Raises the selected field's index in SelfFunc's ordering and redraws; with no selection
        // it shows an error dialog instead, and any exception leaves the display as it was.
        try {
            // The isTemAlgoSelected check comes first so that getOpCampoSelected_Pode_Ser_Null is
            // only called when there is a selection to return.
            if ( UiVw.mView_SelfDisplay.isTemAlgoSelected() ) {
                SelfFunc.setBringToFront( UiVw.mView_SelfDisplay.getOpCampoSelected_Pode_Ser_Null().getIdx() );
                UiVw.mView_SelfDisplay.invalidate();
            } // if
            else {
                Dlgs.ShowErro( mContext, "Nada selecionado!", null );
            } // else
        } // try
        catch (Exception e) {

        } // catch
    } // public void SelfDisplayParaFrenteCampoSelecionado()

    public void
    SelfDisplayParaTrasCampoSelecionado() {
        try {
            // Same flow as the bring-to-front method, but sends the selected index to
            // setBringToTras.
            if ( UiVw.mView_SelfDisplay.isTemAlgoSelected() ) {
                SelfFunc.setBringToTras( UiVw.mView_SelfDisplay.getOpCampoSelected_Pode_Ser_Null().getIdx() );
                UiVw.mView_SelfDisplay.invalidate();
            } // if
            else {
                Dlgs.ShowErro( mContext, "Nada selecionado!", null );
            } // else
        } // try
        catch (Exception e) {

        } // catch

    } // public void SelfDisplayParaTrasCampoSelecionado()

    public void
    SelfDisplayOcultaCampoSelecionado() {
        try {
            if ( UiVw.mView_SelfDisplay.isTemAlgoSelected() ) {
                // Hides through SelfFunc starting from the selected field's index.
                SelfFunc.OcultarCamposFromIndex( UiVw.mView_SelfDisplay.getOpCampoSelected_Pode_Ser_Null().getIdx() );
                // Ends with NadaSelecionado_Invalidate rather than the plain invalidate used by
                // the front and back methods.
                UiVw.mView_SelfDisplay.NadaSelecionado_Invalidate();
            } // if
            else {
                Dlgs.ShowErro( mContext, "Nada selecionado!", null );
            } // else
        } // try
        catch (Exception e) {

        } // catch
    } // public void SelfDisplayOcultaCampoSelecionado()


    /**
     * Asks each editor, submenu and popup to close if it can, and reports whether any of them did;
     * fields that were never created are still passed in.
     */
    private boolean
    FechaTODOS_Menus_E_Editoresx(String s) {
        // The compound |= does not short-circuit, so every close helper runs even after an earlier
        // one has returned true.
        boolean b = false;


        b |= EstadoUtils.FechaEditorSePuder("edtCustomMain", edtCustomMain);
        b |= EstadoUtils.FechaSubMenuSePuder("subMenuUNICO", subMenuUNICO);

        b |= EstadoUtils.FechaEditor_HMS_SePuder("edtPopupHMS", edtPopupHMS);

        b |= EstadoUtils.FechaPopupAutoW("edtPopupAutoW", edtPopupAutoW);
        b |= EstadoUtils.FechaPopupAjusteRelogioSePuder("edtPopupAjusteRelogio", edtPopupAjusteRelogio);

        b |= EstadoUtils.FechaPopupEstatisticaSePuder("edtPopupEstatistica", edtPopupEstatistica);

        b |= EstadoUtils.FechaEditor_Seleciona_Tulipa_SePuder("popupSelecionaTulipa", popupSelecionaTulipa);
        b |= EstadoUtils.FechaEditor_Seleciona_Sigla_SePuder("popupSelecionaSigla", popupSelecionaSigla);
        b |= EstadoUtils.FechaEditor_Seleciona_Cureca_SePuderx("popupSelecionaCureca", popupSelecionaCureca);

        b |= EstadoUtils.FechaEditor_Seleciona_TulipaEDados_SePuder("popupEditaTulipa", popupEditaTulipa);


        // True if at least one helper reported closing something, false if none did.
        return b;
    } // private boolean FechaTODOS_Menus_E_Editoresx(String s)


    private void
    SubMenu_SELF_DISPLAY_Show(){
        // All three submenu entry points go through SubMenu_UNICO; only the EnumMenuID passed in
        // differs between them.
        SubMenu_UNICO( EnumMenuID.CTE_MENU_ID_SELF_DISPLAY );
    } // private void SubMenu_SELF_DISPLAY_Show()

    private void
    SubMenu_NAVEGACAO_Show(){
        SubMenu_UNICO( EnumMenuID.CTE_MENU_ID_NAVEGACAO );
    } // private void SubMenu_NAVEGACAO_Show()


    private void
    SubMenu_Organizador_Show(){
        SubMenu_UNICO( EnumMenuID.CTE_MENU_ID_ORGANIZADOR );
    } // private void SubMenu_Organizador_Show()


    private void
    CreateEditorCustom(){
        // Replaces the static editor on each call; displayMetrics must already be set, because it
        // is passed to the constructor here.
        edtCustomMain = new DlgEdtCustom(this, displayMetrics, "Editor Main");
    } // private void CreateEditorCustom()


    // Editor Tela H:M:S
    private boolean
    CreateEditorPopupHMS(){
        try {
            // Starts from UiVw's default round-rect settings, then overrides only the fill colour
            // (black) and the border colour (gray).
            TRegBordaCfg trbc = new TRegBordaCfg( UiVw.getRegRoundRect_Default() );
            trbc.setiCor_FundoShape( Color.BLACK );
            trbc.setiCor_BordaShape( Color.GRAY );
            // Needs mContext, displayMetrics and mBtnBmp to be set beforehand; the assignment
            // happens only after construction succeeds.
            edtPopupHMS = new PopupEditarHMS(mContext, displayMetrics, trbc, mBtnBmp );
            return true;
        } // try
        catch (Exception e) {
            // On failure edtPopupHMS keeps its previous value, and the caller learns of it from
            // the false return.
            Dlgs.ShowErro(this, "Falha criação de Popup do Edicao HMS", null  );
            return false;
        } // catch
    } // private boolean CreateEditorPopupHMS()




    /**
     * Convenience form that supplies CTE_ORIGEM_CLICK_NONE as the click origin.
     */
    private synchronized void
    ExecutaFuncao_FuncaoID(EnumFuncaoID msgId, boolean btnLongo, TRegBotaoECaptura objeto){
        ExecutaFuncao_FuncaoID(msgId, btnLongo, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_NONE, objeto );
    }

    private synchronized void
    ExecutaFuncao_FuncaoID(EnumFuncaoID msgId, boolean btnLongo, EnumOrigemBotaoClick _CliqueBotOrigem, TRegBotaoECaptura botao){
        // Passes null as the fifth argument; the nested synchronized calls re-enter the monitor
        // this thread already holds on the activity, so chaining the overloads cannot deadlock.
        ExecutaFuncao_FuncaoID(msgId, btnLongo, _CliqueBotOrigem, botao, null);
    }
} // public class MainActivity extends Activity
