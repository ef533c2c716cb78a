/*
 * Implements the main activity's menu layer. It builds filtered AlertDialog lists from enum menu
 * definitions and sends the chosen entry to ExecutaFuncao_FuncaoID, and it sets which options-menu
 * items are visible. It also drives the screen-layout editor through SelfFunc: choose or name a
 * file, edit, then save and update the Model preferences. The public static flags decide which
 * dialog entries appear. Static state (mHodomControl, RegDados, RegUserDig) is shared with the
 * rest of the program. Touches are reported to the floating menu button controller, and the
 * menu-button press is interpreted by the current EnumEstadoMaquina state.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MotionEvent;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Estados.EstadoUtils;
import br.com.talverel.appTotemBase.bloqTela.TBloqTelaController;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.EnumMenuID;
import br.com.talverel.appTotemBase.constante.Evento;
import br.com.talverel.appTotemBase.constante.SomCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.TSoftMenuButton;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumMenuArquivo;
import br.com.talverel.cteIniFile.EnumMenuOutrasFuncoes;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.libdialogslider.DlgSlider;
import br.com.talverel.libdialogslider.OnDlgSliderListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libgps.R;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;
import br.com.talverel.roadBook.TRegUserDig;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {


    //=====================================================================================
    public static boolean CTE_TEM_BAIXA_ARQUIVO_ABERTURA   = false ;
    /**
     * While this flag and the one above stay false, DialogoMenuArquivo leaves out every
     * EnumMenuArquivo entry marked isbFuncaDeNet or isbFuncaDeAberturaDeRBD, respectively. They
     * are public, static and not final, so one value is shared by all instances and can be changed
     * from outside.
     */
    public static boolean CTE_TEM_FUNCOES_DE_ARQUIVO_NET   = false ;

    /**
     * When true, DialogoMenuListaDeFuncoes also lists the EnumMenuOutrasFuncoes entries marked
     * isbTesteTotem; while false those entries never appear.
     */
    public static boolean DIRETIVA_PARA_RCC_MENU_BAIXAR_NUVENS = false ;


    //====================================================================================================================================================
    private TBloqTelaController  BloqTelaControl;

    /**
     * Layout editor helper. RotinaInitEditor and PedeNomeArquivoConfigTelaEInicia open it, and
     * RotinaFechaESalvaSelfEditor closes and saves it. An empty getStrNomeArquivoEmEdicao means
     * the file already set in preferences is being edited.
     */
    private SelfDisplayUtils     SelfFunc;

    //==================================================================================
    public static HodomController mHodomControl;

    /**
     * Road book controller. dispatchTouchEvent reads its current state on every touch, and
     * TrataBotaoDroidMenu feeds it the CLIQUE_BOTAO_VOLTAR event.
     */
    private RoadBookController RB;

    //==================================================================================
    private static TRegUserDig RegUserDig;

    //==================================================================================
    private DisplayMetrics displayMetrics;

    //==================================================================================
    private Context mContext;

    //==================================================================================
    private DlgSubMenu subMenuUNICO;
    /**
     * Logging is allowed again through setbLogProibido(false) each time the menu button is handled
     * in the CTE_ESPERAFUNC_NONE state.
     */
    private TAutoWController mAutoWController;

    /**
     * May be null; dispatchTouchEvent checks it before reporting each touch.
     */
    private TSoftMenuButton SoftBotaoMenuFlutuanteControl;


    /**
     * Assigned in onCreateOptionsMenu and null until the system first creates the options menu.
     */
    private Menu optionsMenuSaved;

    //=====================================================================================
    public static TRegDados RegDados;

    //=====================================================================================
    //======================= MENU ALTERNATIVO =========================================
    //=====================================================================================
    private void DialogoMenuArquivo() {
        // Only Cancel and the item list close this dialog. Choosing an item dismisses it and runs
        // the item's function.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Opção de Arquivo");
        builder.setNegativeButton("Cancelar",  null);
        //-----------------------------------------------

        List <CharSequence> listaClientesDescricao = new ArrayList<CharSequence>();
        // Kept in step with the label list: position i here holds the enum behind label i, so the
        // click index maps back to the right entry after filtering. For example, if values()[1] is
        // hidden, clicking label 1 picks values()[2].
        final List <EnumMenuArquivo> listaCopiaCamposMostrarDialog = new ArrayList<EnumMenuArquivo>();

        for (EnumMenuArquivo ItemDentroDoEnum: EnumMenuArquivo.values()) {
            // An item starts visible, and each disabled flag can hide it on its own. It is shown
            // only if neither flag rejects it.
            boolean MostraItem = true;
            if ( CTE_TEM_FUNCOES_DE_ARQUIVO_NET == false ) {
                if ( ItemDentroDoEnum.isbFuncaDeNet() == true ) {
                    MostraItem = false;
                }
            }
            if ( CTE_TEM_BAIXA_ARQUIVO_ABERTURA == false ) {
                if (ItemDentroDoEnum.isbFuncaDeAberturaDeRBD() == true ) {
                    MostraItem = false;
                }
            }
            if ( MostraItem == true ) {
                listaClientesDescricao.add(ItemDentroDoEnum.getOpFuncaoID().getStrItemDescricao());
                listaCopiaCamposMostrarDialog.add(ItemDentroDoEnum);
            }
        }

        // An index of -1 pre-selects nothing, so every tap is a fresh choice.
        int indexSelecionadoMenu = -1; // É para não ficar marcando um você escolhe e sai fora.
        builder.setSingleChoiceItems(
                listaClientesDescricao.toArray(new CharSequence[listaClientesDescricao.size()])
                , indexSelecionadoMenu
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // If the index lookup throws, the catch skips both the dismiss and the
                            // call.
                            final EnumMenuArquivo menuSelecionado = listaCopiaCamposMostrarDialog.get(which);

                            dialog.dismiss();

                            // The dialog is closed before the function runs, and the same false
                            // and null arguments are used by the functions list dialog.
                            ExecutaFuncao_FuncaoID(menuSelecionado.getOpFuncaoID(), false, null);
                        } catch (Exception E) {
                        }
                    }
                }
        );

        builder.show();

    }

    //=====================================================================================
    private void DialogoListaAppsInstalados() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Lista de Apps");
        builder.setNegativeButton("Cancelar",  null);
        //-----------------------------------------------

        final PackageManager packageManager = getPackageManager();
        // GET_META_DATA asks for metadata, but only packageName is used as the label, in the order
        // the PackageManager returns the apps.
        List<ApplicationInfo> appInfos = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        List <CharSequence> listaNomeApps = new ArrayList<CharSequence>();

        for (ApplicationInfo app : appInfos) {
            listaNomeApps.add(app.packageName);
        }

        int indexSelecionadoMenu = -1; // É para não ficar marcando um você escolhe e sai fora.
        builder.setSingleChoiceItems(
                listaNomeApps.toArray(new CharSequence[listaNomeApps.size()])
                , indexSelecionadoMenu
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();

                        } catch (Exception E) {
                        }
                    }
                }
        );

        builder.show();

    }



    //=====================================================================================
    private void DialogoMenuListaDeFuncoes() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Lista de Funções");
        builder.setNegativeButton("Cancelar", null);
        //-----------------------------------------------

        List<CharSequence> listaOperacoesDescricao = new ArrayList<CharSequence>();
        final List<EnumMenuOutrasFuncoes> listaCopiaCamposMostrarDialog = new ArrayList<EnumMenuOutrasFuncoes>();
        // The first test lets every entry through except CTE_MENU_SELF_RALLY_ABRIR_MENU, which
        // passes only when the loaded road book is a Self Rally one. Entries that pass and are not
        // test items are added, and continue ends their turn. For example, with an ordinary road
        // book the self-rally entry fails the first test and, unless it is a test item with the
        // directive on, is never listed.
        for (EnumMenuOutrasFuncoes ItemDentroDoEnum : EnumMenuOutrasFuncoes.values()) {
            // o menu Self Rally só aparece quando o roadbook é do tipo Self Rally
            if (     LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally()
                    || (ItemDentroDoEnum.equals(EnumMenuOutrasFuncoes.CTE_MENU_SELF_RALLY_ABRIR_MENU) == false) )
            {
                if (ItemDentroDoEnum.isbTesteTotem() == false) {
                    listaOperacoesDescricao.add(ItemDentroDoEnum.getOpFuncaoID().getStrItemDescricao());
                    listaCopiaCamposMostrarDialog.add(ItemDentroDoEnum);
                    // Stops a non-test entry from reaching the test-item block. That block's own
                    // isbTesteTotem check also keeps an entry from being added twice.
                    continue ;
                }
            }
            // itens de teste só aparecem com a diretiva ligada
            if (DIRETIVA_PARA_RCC_MENU_BAIXAR_NUVENS == true) {
                // Test items reach this point whether or not they passed the first test. So with
                // the directive on they are listed regardless of the road book type.
                if (ItemDentroDoEnum.isbTesteTotem() == true) {
                    listaOperacoesDescricao.add(ItemDentroDoEnum.getOpFuncaoID().getStrItemDescricao());
                    listaCopiaCamposMostrarDialog.add(ItemDentroDoEnum);
                }
            }
        }

        int indexSelecionadoMenu = -1; // É para não ficar marcando um você escolhe e sai fora.
        builder.setSingleChoiceItems(
                listaOperacoesDescricao.toArray(new CharSequence[listaOperacoesDescricao.size()]),
                indexSelecionadoMenu,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Uses the same position mapping as the file menu; label `which`
                            // matches listaCopiaCamposMostrarDialog.get(which).
                            final EnumMenuOutrasFuncoes menuSelecionado = listaCopiaCamposMostrarDialog.get(which);
                            dialog.dismiss();
                            ExecutaFuncao_FuncaoID(menuSelecionado.getOpFuncaoID(), false, null);
                        } catch (Exception E) {
                        }
                    }
                }
        );

        builder.show();

    }

    //=====================================================================================
    //-------------------------------------------------------------------------------
    public void OpenSubMenuDroidMEnuArquivo() {
        // Public entry point that shows the filtered file-options dialog.
        DialogoMenuArquivo();
    }




    //=====================================================================================
    public void OpenSubMenuDroidListaDeFuncoes() {
        // Public entry point that shows the filtered functions dialog.
        DialogoMenuListaDeFuncoes();
    }

    //=====================================================================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the Menu object so its items and submenus can be reached outside these callbacks.
        optionsMenuSaved = menu; // salva menu para get submenu
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(br.com.talverel.navtotemr2.R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //=====================================================================================
    @Override
    public boolean onPrepareOptionsMenu (Menu menu){
        //------- coisa comum
        Som.PlayEvento(EnumTipoTeclado.opTecMenu);

        //-------- REGRAS
        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_gps_on_off     ).setVisible( false );
        // onPrepareOptionsMenu runs each time the menu opens, so the menu sound plays and every
        // visibility is recomputed from the current state. RegUserDig is used here without a null
        // check, so it must be assigned before the menu is first shown.
        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_digitar_senha_arquivo).setVisible( RegUserDig.getMostraMenuPedeSenhaAcesso() );

        // The references item appears only when the current working mode has a road book.
        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_MarcarReferenciasx).setVisible(Model.getPreferences().getOpModoTrabalho().isbTemRoadBook());
        // The create-screen-layout item is always shown; it leads into the editor flow that starts
        // at RotinaInitEditor.
        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_CriarLayoutTela).setVisible(true);

        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_roadbook_demo).setVisible(false);

        // The clock calibration item appears only in working modes with the precise clock.
        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_clibrar_relogio).setVisible(Model.getPreferences().getOpModoTrabalho().isbTemClockPreciso());

        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_rxtx_file ).setVisible( false );
        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_teste_descabela_roadbook ).setVisible( false );

        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_debug_teste    ).setVisible( false );
        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_SetaW   ).setVisible( false );
        menu.findItem(br.com.talverel.navtotemr2.R.id.itemMenu_GetConfigW).setVisible( false );

        // The return value of super decides whether the menu is displayed, after the visibility
        // settings above.
        return super.onPrepareOptionsMenu(menu);
    }


    //-------------------------------------------------------------------------------------------------------------------------------
    public void RotinaFechaESalvaSelfEditor()
    {
        // The steps run in this order: close the editor, force a refresh, choose the target file,
        // capture the display area, save, update preferences if needed, then resize the screen. An
        // exception at any step skips the rest, including the resize. Target example: an in-edit
        // name "rali1" is saved as the config-layout folder + "/rali1.lyt"; an empty name
        // overwrites the file already set in preferences.
        try {
              SelfFunc.CloseEditor();
            // Flags a forced refresh so the screen is redrawn after the editor closes, even if no
            // data changed.
            RegDados.getRegEventos().setbRefreshForcado(true) ;

            String nomeArquivoRetornoSalva ;
            if (StringUtilTotem.StringVazia(SelfFunc.getStrNomeArquivoEmEdicao()) == true) {  // não tem arquivo em edicao
                nomeArquivoRetornoSalva = Model.getPreferences().getStrNomeArquivoCfgTela() ;
            }
            else { // edição foi feita via menu
                nomeArquivoRetornoSalva = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA + "/" + SelfFunc.getStrNomeArquivoEmEdicao() + ".lyt" ;
            }

            //-------------
            EditorUtils.Init_Captura(mContext, displayMetrics);
            // RectVidro is read right after Init_Captura, so it reflects the current
            // displayMetrics when the field list is written.
            SelfFunc.SaveListaCamposEmHD(EditorUtils.RectVidro, nomeArquivoRetornoSalva);

            // Preferences change only when a new name was used. Editing the configured file saves
            // it in place and leaves the preferences as they are.
            if (StringUtilTotem.StringVazia(SelfFunc.getStrNomeArquivoEmEdicao()) == false) {
                String msg = "Na configuração o arquivo de Definição de Tela foi alterada de\n" +
                        "[ " + FileUtilTotem.getNomeSemExtensao(Model.getPreferences().getStrNomeArquivoCfgTela()) + " ]\n" +
                        "para\n" +
                        "[" + SelfFunc.getStrNomeArquivoEmEdicao() + " ]";

                // If the layout is already the custom user one, only the file name changes.
                // Otherwise all layout options are switched to custom as well, and the notice says
                // so. Both branches store the new path and save preferences tagged "fim self".
                if (Model.getPreferences().getOpLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER) )
                {
                    // No listener is passed, so nothing waits on the user closing the notice; the
                    // lines after it still run.
                    Dlgs.ShowAviso(mContext, msg
                            , null);
                    Model.getPreferences().setStrNomeArquivoCfgTela(nomeArquivoRetornoSalva);
                    Model.savePreferencesToHD("fim self");
                }
                else
                {
                    String msg2 = "Opção de Layout de Tela foi alterado para [ "
                                  + EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER.getItemDescricao() + " ]\n"
                                + msg ;
                    Dlgs.ShowAviso(mContext
                            , msg2
                            , null);


                    // Switches the layout options to the custom user layout, so the new .lyt file
                    // is the one used from now on.
                    SetaTodosLayoutPossiveisParaCustomer() ;


                    Model.getPreferences().setStrNomeArquivoCfgTela(nomeArquivoRetornoSalva);
                    Model.savePreferencesToHD("fim self");
                }

            }

            //------
            Resize_Tela_Protegido("PosSelf");
        }
        catch (Exception E) {}

    }

    //-------------------------------------------------------------------------------------------------------------------------------
    public void RotinaInitEditor() {

        // With a custom user layout the user chooses between editing the current file and creating
        // a new one. With a built-in layout there is no user file to change, so after OK a new
        // name is always asked for.
        if (Model.getPreferences().getOpLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER) == true ) {
            // "Alterar" goes to onOk and edits the configured file by passing an empty name.
            // "Criar NOVO" is wired to onCancel and opens the name prompt.
            Dlgs.DlgSimNaoColor(this,
                    "Arquivo de Definição e Layout",
                    "O arquivo de Definição de Layout de Tela ["
                            + FileUtilTotem.getNomeSemExtensao(Model.getPreferences().getStrNomeArquivoCfgTela())
                            + " ] está selecionado na configuração\n"
                            + "Você pode alterar a definição de tela atual ou pode criar um novo arquivo com outro nome."
                    , "Alterar"
                    , "Criar NOVO"
                    , getResources().getColor(R.color.amarelo_1)
                    , new OnOkCancelDialogListener()
                    {
                        public void onOk() {
                            SelfFunc.InitEditor("");
                        }

                        public void onCancel() {
                            PedeNomeArquivoConfigTelaEInicia();
                        }

                    });
        } else {
            Dlgs.ShowAviso(mContext,
                    "Na configuração está selecionado um layout de tela pré-definido no aplicativo.\n"
                    + "Será CRIADO um novo arquivo com layout baseado em \n"
                    + "[" + Model.getPreferences().getOpLayoutTela().getItemDescricao() + " ]\n"
                    + "Click Ok nesta janela e digite o nome do novo arquivo de [ Definição de Tela ]"
                    , new OnOkDialogListener() {
                        public void onOk() {
                            PedeNomeArquivoConfigTelaEInicia();
                        }
                    });
        }

    }

    //-------------------------------------------------------------------------------------------------------------------------------
    public void PedeNomeArquivoConfigTelaEInicia() {
        // Asks for the new file name. Cancel or an empty name aborts with an error dialog. A
        // non-empty name goes to InitEditor; when RotinaFechaESalvaSelfEditor later finds a
        // non-empty name in edit, it saves that name with ".lyt" added and points the preferences
        // at it.
        Dlgs.EditTextPrompt(mContext,
                "Nome do arquivo NOVO",
                new OnOkCancelStringDialogListener() {

                    public void onCancel() {
                        Dlgs.ShowErro(mContext, "Operação cancelada!", null);
                    }

                    public void onOk(String NomeArquivoSolicitado) {
                        // The name is checked only for emptiness and passed on as typed; the
                        // folder and ".lyt" extension are added at save time.
                        if (StringUtilTotem.StringVazia(NomeArquivoSolicitado)) {
                            Dlgs.ShowErro(mContext, "Nome do arquivo vazio. Operação cancelada!", null);
                        } else {
                            SelfFunc.InitEditor(NomeArquivoSolicitado);
                        }
                    }

                });
    }



    //=====================================================================================
    //----------------------------------------------------------------------------------------------------
    private void SetaVelocidadeSimulador(int novaVel)
    {
        // Stores the new simulator speed in km/h and then asks for a full redraw, so the new value
        // shows at once.
        mHodomControl.getSimuladorHodom().setiVelSimuladorKmHr(novaVel);
        REFRESH_TUDO_ViaHandler(3);
    }

    //----------------------------------------------------------------------------------------------------
    private void EditorVelSimulador()
    {
        // The slider opens at the current simulator speed. Only onOk applies a value, through
        // SetaVelocidadeSimulador. Cancel, the plus and minus buttons and releasing the slider do
        // nothing, so the speed changes only when the user confirms.
        DlgSlider MyDlgSlider = new DlgSlider(this
                , "Velocidade Simulada"
                , "Velocidade Simulada"
                , mHodomControl.getSimuladorHodom().getiVelSimuladorKmHr()
                , "999"
                , 0
                , 120
                , new OnDlgSliderListener()
        {
            @Override
            public void onOk(int MinutosAnualAtual)
            { SetaVelocidadeSimulador(MinutosAnualAtual);}

            @Override
            public void onCancel() {}

            public void onTecMais(int MinutosAnualAtual)
            { }
            public void onTecMenos(int MinutosAnualAtual)
            {            }
            public void onStopTrackingTouch(int MinutosAnualAtual)
            {            }

        });

        MyDlgSlider.DummyFunction() ;



    }




    //----------------------------------------------------------------------------------------------------
    private void SubMenuBotoeira_Direto_Com_ESC_Show()
    {
        // Every menu and editor is closed first, so the direct-action submenu is the only one
        // open.
        FechaTODOS_Menus_E_Editoresx("antes menu botoeira");

        // Opens the direct-action submenu with ESC in the shared subMenuUNICO.
        SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_ESCx);
    }

    //----------------------------------------------------------------------------------------------------
    private void SubMenu_MenuFlutuante_Show()
    {
        // Closes every menu and editor, using the same tag as the direct-action submenu, before
        // opening the floating one.
        FechaTODOS_Menus_E_Editoresx("antes menu botoeira");

        // Opens the floating-button menu in the same shared submenu.
        SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_FLUTUANTE);
    }

    //----------------------------------------------------------------------------------------------------
    private void SubMenu_AUXILIAR_Show()
    {
        // Unlike the two methods above, opens the auxiliary submenu without closing other menus
        // first.
        SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_AUXILIAR);
    }



    //=============================================================================================
    @Override
    public boolean dispatchTouchEvent(MotionEvent e2) {
        // Every touch in the activity passes through here before normal dispatch. super is always
        // called afterwards, so normal touch handling goes on even if the state check throws.
        try {

            if (SoftBotaoMenuFlutuanteControl != null) {
                // True only in the six road book states listed. For example, NAVEGACAO gives true
                // and any other EnumRBEstado gives false; the result tells ClicouAlgo whether this
                // touch may reset the rebrilho time.
                final boolean CTE_CABE_RESET_TEMPO_REBRILHO = (RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO)
                        || RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_PONTEIRO_BOTOEIRA)
                        || RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU)
                        || RB.getOpRBEstadoAtual().equals(EnumRBEstado.MOVE_MANUAL)
                        || RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_BOTOES_TODAS_REFS)
                        || RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_PONTEIRO_BOTOEIRA)

                );
                SoftBotaoMenuFlutuanteControl.ClicouAlgo(CTE_CABE_RESET_TEMPO_REBRILHO);
            }


        } catch (Exception e) {
        }

        return super.dispatchTouchEvent(e2);
    }


    //----- Coordena o pressionamento da tecla menu conforme o estado atual
    private void TrataBotaoDroidMenu(EnumEstadoMaquina EstadoAtual) {
        // Handles the menu-button press by machine state; states not listed here make the press do
        // nothing.
        switch (EstadoAtual) {
            case CTE_ESPERAFUNC_NONE :
                mAutoWController.setbLogProibido(false);

                // The function set in preferences for the menu button runs only if the screen-lock
                // controller accepts the click. Message (1, -1) goes to the main UI first.
                if (  BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida() ) {

                        // Dispara
                    sendMsg_What_Tipo_ParaMainUI(1 , -1);
                    ExecutaFuncao_FuncaoID(Model.getPreferences().getOpClickBotaoMenuFuncao().getOpFuncaoID(), false, null);
                }
                break;

            // Both road book pointer states treat the menu button as a back click on the road book
            // state machine.
            case CTE_PONTEIRO_RB_BOTOEIRAx:
            case CTE_AFERE_PONTEIRO_RB:
                RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);
                break;

            case CTE_KM_REGRESSIVO :
                    // Plays a beep and then ends the countdown mode, reporting the click as coming
                    // from the screen.
                    PlaySoundViaHandler("x",Sounds.BEEP,SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                    mHodomControl.FUNC_ModoRegressivo_Finaliza(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO) ;
                break;

            // While the self display is showing, the press closes every menu and editor and opens
            // the self display submenu. In CTE_MENU_SELF_DISPLAY the next press closes that
            // submenu if it can, so the button toggles it.
            case CTE_SELF_DISPLAY_VISIVEL:
                FechaTODOS_Menus_E_Editoresx("antes self menu");
                SubMenu_SELF_DISPLAY_Show();
            break;

            case CTE_MENU_SELF_DISPLAY:
                EstadoUtils.FechaSubMenuSePuder("BACK subMenuUNICO" ,subMenuUNICO );
            break;
        }

    }

}
