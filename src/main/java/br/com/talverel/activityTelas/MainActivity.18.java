/*
 * Sends each botoeira button event to the screen element that the machine state marks as active.
 * That element is one of: the HMS or custom editor, a selection popup, the clock adjustment,
 * AutoW, self-test, statistics, the message box, a menu, the regressive-km mode or the pointer
 * states. TrataBotoeira_ExecucaoDireta reads the state once and copies the click origin and
 * capture into a TRegBotaoECaptura. It then switches first on the state and then on which button
 * was pressed. In many states, whether the event is a dry tap (isbToqueSeco) or a repeat
 * (isbRepUni) decides between acting on the popup and passing to TrataBotoeira_Todos. The popup
 * and editor fields are called without null checks, so each must hold a live object whenever its
 * state is current.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.Popups.PopupAutoW;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.Popups.PopupEstatistica;
import br.com.talverel.appTotemBase.Popups.PopupMsgBoxCustom;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaCureca;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaSigla;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaTulipa;
import br.com.talverel.appTotemBase.constante.Evento;
import br.com.talverel.appTotemBase.constante.SomCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;

/**
 * Holds one reference per popup or editor the dispatcher forwards to; the dispatcher calls each
 * one only in the case of the state that names it.
 */
public class MainActivity extends Activity
{
    // Tipos de E/S na tela
    private static PopupEditarHMS edtPopupHMS = null;
    /**
     * The one submenu that every menu state and CTE_RB_MARCACAO hand to TrataTeclaExternaMenu on a
     * dry tap; repeat events never reach it from here.
     */
    private DlgSubMenu subMenuUNICO;
    
    private RoadBookController RB;
    private PopupAutoW edtPopupAutoW;
    /**
     * Receives all four buttons in CTE_POPUP_AUTO_TESTE, repeats included; only the beep depends
     * on the tap being dry.
     */
    private PopupAutoTeste edtPopupAutoTeste;
    /**
     * In CTE_ESTATISTICAx, any of the four buttons calls its BotaoExterno_AUX_2, the same call
     * that AUX_2 maps to in the other popups.
     */
    private PopupEstatistica edtPopupEstatistica;
    /**
     * Counts INC or DEC repeat events in the two pointer states; the pointer moves when the count
     * reaches 2, and a dry tap resets it. Starting at 0, repeats go 1 (no move), 2 (move, back to
     * 0), 1, 2 and so on. One counter serves both buttons and both states, so a partial count
     * carries over between them until a dry tap or a move clears it.
     */
    private int iCntBotApontador;
    /**
     * Static editor used in CTE_EDITOR_OU_EDI_WAIT; its isUsaTeclasMaisEMenos flag decides whether
     * INC and DEC act on the editor or go to the common handler.
     */
    private static DlgEdtCustom edtCustomMain = null;
    /**
     * Public and static. In CTE_MESSAGE_BOX any button, dry or repeated, hides it through
     * ForcaHide_SemSom after the dispatcher has played its own beep.
     */
    public static PopupMsgBoxCustom edtPopupMsg = null;
    /**
     * Public and static; here only FUNC_ModoRegressivo_Finaliza is called on it, with the click
     * origin, when a dry tap arrives in CTE_KM_REGRESSIVO.
     */
    public static HodomController mHodomControl;
    /**
     * Gets all four buttons in CTE_EDITOR_AJUSTE_HORA_CALIB with no beep and no tap-type check, so
     * repeat events are forwarded as well.
     */
    private PopupAjusteRelogio edtPopupAjusteRelogio;
    private PopupSelecionaSigla popupSelecionaSigla;
    private PopupSelecionaCureca popupSelecionaCureca;
    private PopupSelecionaTulipa popupSelecionaTulipa;
    
    ////////////////////////////////////////////////////////////////////////////////////////////
    // Encaminha o botão da botoeira para a tela, popup ou menu ativo, conforme o estado da máquina
    private synchronized void TrataBotoeira_ExecucaoDireta(TRegQualBotaoTipoToque regTestaBotao)
    {
        // Read once into a local. In the softOrganizador flavour it may be rewritten below, so the
        // switch uses this local value rather than a fresh read.
        EnumEstadoMaquina OPsituacaoAtual = getEstadoMaquina();
        TRegBotaoECaptura regIN = new TRegBotaoECaptura();
        
        // Only the origin and the capture are copied; the button identity and the tap flags stay
        // in regTestaBotao, which the switches below read directly.
        regIN.setOpOrigemBotaoClick(regTestaBotao.getOpOrigemBotaoClick());
        regIN.setRegCapture(regTestaBotao.getRegCapture());
        
        // For example, in this flavour a press in CTE_EDITOR_SELECIONA_SIGLA lands in the
        // CTE_ESPERAFUNC_NONE case and goes to TrataBotoeira_Todos instead of the sigla popup.
        if( FlavorUtils.isSoftOrganizadorx() )
        {
            switch( OPsituacaoAtual )
            {
            case CTE_EDITOR_HMS:
            case CTE_EDITOR_OU_EDI_WAIT:
            case CTE_EDITOR_SELECIONA_CURECAx:
            case CTE_EDITOR_SELECIONA_SIGLA:
            case CTE_EDITOR_SELECIONA_TULIPA:
            case CTE_EDITOR_TULIPA_E_DADOS:
                // No softOrganizador os editores não tratam a botoeira...
                // usa o tratamento comum de ESPERA_FUNC_NONE
                OPsituacaoAtual = EnumEstadoMaquina.CTE_ESPERAFUNC_NONE;
                break;
            default:
                break;
            }
        }
        
        switch( OPsituacaoAtual )
        {
        case CTE_EDITOR_HMS:
            // Each button here plays its tone and acts on every event, dry tap or repeat, because
            // no isbToqueSeco test is made.
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            // AUX só envia DownKey se a origem do clock for o sensor preciso
            case CTE_BOT_AUX:
                // With any other clock source, AUX does nothing in this editor, not even a beep;
                // CTE_BOT_AUX_KEY_DOWN below sends the same pulse without this check.
                if( Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg() )
                {
                    Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                    // The value passed is read from the event's capture through getCalNowAuxP2,
                    // not taken at this point, so the pulse carries what was captured with the
                    // button event.
                    edtPopupHMS.BotaoExterno_PULSO_EXTERNO_KEY_DOWN(regTestaBotao.getRegCapture().getCalNowAuxP2());
                }
                break;
            case CTE_BOT_AUX_DOIS:
                Som.PlayEvento(EnumTipoTeclado.opTecCancelar); // Beep de tecla
                edtPopupHMS.BotaoExterno_AUX_2();
                break;
            case CTE_BOT_INC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                edtPopupHMS.BotaoExterno_Incrementa();
                break;
            case CTE_BOT_DEC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                edtPopupHMS.BotaoExterno_Decrementa();
                break;
            case CTE_BOT_AUX_KEY_DOWN:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                edtPopupHMS.BotaoExterno_PULSO_EXTERNO_KEY_DOWN(regTestaBotao.getRegCapture().getCalNowAuxP2());
                break;
            }
            break;
       
        case CTE_EDITOR_OU_EDI_WAIT:
            // AUX and AUX_2 act on the editor only for a dry tap. Otherwise, an event flagged
            // isbRepUni goes to the common handler and any other event is dropped. No beep is
            // played anywhere in this state.
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
            	if( regTestaBotao.isbToqueSeco() )
                    edtCustomMain.BotaoExterno_Enter(regIN.getOpOrigemBotaoClick(), regIN);
                else
                {
                    if( regTestaBotao.isbRepUni() )
                        TrataBotoeira_Todos(regTestaBotao, regIN);
                }
                break;
            case CTE_BOT_AUX_DOIS:
            	if( regTestaBotao.isbToqueSeco() )
                    edtCustomMain.BotaoExterno_ESC();
                else
                {
                    if( regTestaBotao.isbRepUni() )
                        TrataBotoeira_Todos(regTestaBotao, regIN);
                }
                break;
            case CTE_BOT_INC:
            	// When the editor uses the plus and minus keys, INC acts on every event, repeats
            	// included. Otherwise only an isbRepUni event reaches TrataBotoeira_Todos, and the
            	// rest are dropped.
            	if(edtCustomMain.isUsaTeclasMaisEMenos())
            	{
            		edtCustomMain.BotaoExterno_Incrementa();
            	}
                else
                {
                    if( regTestaBotao.isbRepUni() )
                        TrataBotoeira_Todos(regTestaBotao, regIN);
                }
                break;
            case CTE_BOT_DEC:
            	if(edtCustomMain.isUsaTeclasMaisEMenos())
            	{
                    edtCustomMain.BotaoExterno_Decrementa();
            	}
                else
                {
                    if( regTestaBotao.isbRepUni() )
                        TrataBotoeira_Todos(regTestaBotao, regIN);
                }
                break;
            }
            break;

        case CTE_EDITOR_SELECIONA_CURECAx:
            // The Cureca, sigla and tulipa selection popups share one mapping: a short beep for
            // AUX, INC and DEC and the cancel tone for AUX_2. Each is forwarded without any
            // tap-type check.
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaCureca.BotaoExterno_AUX();
                break;
            case CTE_BOT_AUX_DOIS:
                Som.PlayEvento(EnumTipoTeclado.opTecCancelar); // Beep de tecla
                popupSelecionaCureca.BotaoExterno_AUX_2();
                break;
            case CTE_BOT_INC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaCureca.BotaoExterno_Incrementa();
                break;
            case CTE_BOT_DEC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaCureca.BotaoExterno_Decrementa();
                break;
            }
            break;
            
        case CTE_EDITOR_SELECIONA_SIGLA:
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaSigla.BotaoExterno_AUX();
                break;
            case CTE_BOT_AUX_DOIS:
                Som.PlayEvento(EnumTipoTeclado.opTecCancelar); // Beep de tecla
                popupSelecionaSigla.BotaoExterno_AUX_2();
                break;
            case CTE_BOT_INC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaSigla.BotaoExterno_Incrementa();
                break;
            case CTE_BOT_DEC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaSigla.BotaoExterno_Decrementa();
                break;
            }
            break;
                        
        case CTE_EDITOR_SELECIONA_TULIPA:
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaTulipa.BotaoExterno_AUX();
                break;
            case CTE_BOT_AUX_DOIS:
                Som.PlayEvento(EnumTipoTeclado.opTecCancelar); // Beep de tecla
                popupSelecionaTulipa.BotaoExterno_AUX_2();
                break;
            case CTE_BOT_INC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaTulipa.BotaoExterno_Incrementa();
                break;
            case CTE_BOT_DEC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                popupSelecionaTulipa.BotaoExterno_Decrementa();
                break;
            }
            break;
            
        // The idle state passes every event, dry or repeated, straight to the common handler; the
        // softOrganizador remap above also ends here.
        case CTE_ESPERAFUNC_NONE:
            TrataBotoeira_Todos(regTestaBotao, regIN);
            break;
            
        case CTE_EDITOR_AJUSTE_HORA_CALIB:
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
                edtPopupAjusteRelogio.BotaoExterno_AUX();
                break;
                
            case CTE_BOT_AUX_DOIS:
                edtPopupAjusteRelogio.BotaoExterno_AUX_2();
                break;
            case CTE_BOT_INC:
                edtPopupAjusteRelogio.BotaoExterno_Incrementa();
                break;
            case CTE_BOT_DEC:
                edtPopupAjusteRelogio.BotaoExterno_Decrementa();
                break;
            }
            break;
            
        // When getOpRBEstadoAtual reports REF_ONDE_ESTOU, every button first switches to
        // CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx and shows a toast. Outside that state, a dry AUX
        // calls FUNC_IR_REF_NO_MAIN, a dry AUX_2 sends CLIQUE_BOTAO_VOLTAR, and INC and DEC move
        // the pointer.
        case CTE_PONTEIRO_RB_BOTOEIRAx:
            
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
                // Se estiver em ONDE_ESTOU, muda para o modo apontador
                if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU) )
                {
                    // The break after the toast ends this press, so in REF_ONDE_ESTOU an AUX press
                    // only changes mode. The FUNC_IR_REF_NO_MAIN branch runs only for a press that
                    // arrives outside that state.
                    this.ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx, false, null);

                    this.ShowToastUser_ViaHandler("Mudado para Modo [ APONTADOR ]");
                    break;
                }
                else
                {
                    if( regTestaBotao.isbToqueSeco() )
                    {
                        PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                        // Runs only for a dry tap; the pointed index from
                        // getIndice_APONTADO_APONTADOR is read before
                        // Estado_FINALIZAR_OnderEstouComum_Ou_Apontador is called on the next
                        // line.
                        FUNC_IR_REF_NO_MAIN(true, RB.getIndice_APONTADO_APONTADOR(), regIN.getOpOrigemBotaoClick(), EnumTipoKmCorrecao.CTE_KM_LOG_ONDE_ESTOU, regIN);
                        
                        RB.Estado_FINALIZAR_OnderEstouComum_Ou_Apontador();
                        break;
                    }
                    else
                    {
                        if( regTestaBotao.isbRepUni() )
                            TrataBotoeira_Todos(regTestaBotao, regIN);
                    }
                }
                break;
                
            case CTE_BOT_AUX_DOIS:
                // Se estiver em ONDE_ESTOU, muda para o modo apontador
                if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU) )
                {
                    // Same as AUX: in REF_ONDE_ESTOU this press only switches mode and returns,
                    // with no VOLTAR event.
                    this.ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx, false, null);

                    this.ShowToastUser_ViaHandler("Mudado para Modo [ APONTADOR ]");
                    break;
                }
                else
                {
                    if( regTestaBotao.isbToqueSeco() )
                    {
                        PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                        
                        // A dry AUX_2 feeds CLIQUE_BOTAO_VOLTAR to maquinaDeEstado; a non-dry
                        // event reaches TrataBotoeira_Todos only if it is flagged isbRepUni.
                        RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);
                        break;
                    }
                    else
                    {
                        if( regTestaBotao.isbRepUni() )
                            TrataBotoeira_Todos(regTestaBotao, regIN);
                    }
                }
                break;
                
            case CTE_BOT_INC:

                // Unlike AUX and AUX_2, INC has no break after switching mode, so the same event
                // then goes on to move the pointer below.
                if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU) )
                {
                    this.ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx, false, null);
                    this.ShowToastUser_ViaHandler("Mudado para Modo [ APONTADOR ]");
                }
                
                if( regTestaBotao.isbToqueSeco() )
                {
                    // Toca somente em um toque único
                    PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                    // INC passes the negation of isbSentidoCima and DEC passes it unchanged, so
                    // the preference sets which button moves which way; with isbSentidoCima true,
                    // INC sends false and DEC sends true.
                    RB.SobeDesceApontadorEstouAqui(!Model.getPreferences().getOpSentidoSeletorRef().isbSentidoCima(), "BOT_INC");
                    iCntBotApontador = 0;
                }
                else
                {
                    // Na repetição, move o apontador a cada 2 eventos
                    iCntBotApontador++;
                    // Repeats are thinned. With the counter at 0, the first repeat only raises it
                    // to 1, and the second moves the pointer and resets it to 0, so a stream of
                    // repeats moves one step per two events.
                    if( iCntBotApontador >= 2 )
                    {
                        PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                        RB.SobeDesceApontadorEstouAqui(!Model.getPreferences().getOpSentidoSeletorRef().isbSentidoCima(), "BOT_INC");
                        iCntBotApontador = 0;
                    }
                }
                break;
            case CTE_BOT_DEC:

                // Mirror of the INC case, except that the direction argument is not negated and
                // the tag string differs.
                if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU) )
                {
                    this.ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx, false, null);
                    this.ShowToastUser_ViaHandler("Mudado para Modo [ APONTADOR ]");
                }

                if( regTestaBotao.isbToqueSeco() )
                {
                    // Toca somente em um toque único
                    PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                    RB.SobeDesceApontadorEstouAqui(Model.getPreferences().getOpSentidoSeletorRef().isbSentidoCima(), "CTE_BOT_DEC");
                    iCntBotApontador = 0;
                }
                else
                {
                    iCntBotApontador++;
                    if( iCntBotApontador >= 2 )
                    {
                        PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                        RB.SobeDesceApontadorEstouAqui(Model.getPreferences().getOpSentidoSeletorRef().isbSentidoCima(), "CTE_BOT_DEC");
                        iCntBotApontador = 0;
                    }
                }
                break;
            }
            break;
            
            // Aferição via apontador do RoadBook
        case CTE_AFERE_PONTEIRO_RB:

            // Same layout as the reference pointer, but the mode check is AFERIR_BOTOES_TODAS_REFS
            // and the function switched to is CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx; a dry
            // AUX finishes the calibration instead of calling FUNC_IR_REF_NO_MAIN.
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
                if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_BOTOES_TODAS_REFS) )
                {
                    // Volta para o apontador
                    this.ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx, false, null);

                    this.ShowToastUser_ViaHandler("Mudado para Modo [ APONTADOR ]");
                    break;
                }
                else
                {
                    if( regTestaBotao.isbToqueSeco() )
                    {
                        PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                        // Captura o ponteiro APROVADO
                        int iPontAPROVADO = RB.getIndice_APONTADO_APONTADOR();

                        // The km value comes from LibERoadFacade.getRegRef for the pointed index,
                        // read before any adjustment is made.
                        int iKmGravado = LibERoadFacade.getRegRef(iPontAPROVADO).getiKmAcumulado();

                        // Se o KM final da pista de aferição foi ajustado, incrementa um
                        if( AjusteKmFinalPistaDeAfewricaoParaAfer_SePrecisar(iPontAPROVADO) )
                        {
                            // Worked example: with a stored 1520 and a true return from the
                            // adjustment, 1521 is passed on; with false, 1520 is passed unchanged.
                            iKmGravado++;
                        }

                        // The km value is handed over first, and
                        // Estado_FINALIZAR_OnderEstouComum_Ou_Apontador runs afterwards, in the
                        // same order as in the reference pointer branch.
                        FUNC_FINALIZA_AFER_ENTRA_CONFIRMACAO_SE_PRECISAR(iKmGravado, regIN);
                        RB.Estado_FINALIZAR_OnderEstouComum_Ou_Apontador();
                        break;
                    }
                    else
                    {
                        if( regTestaBotao.isbRepUni() )
                            TrataBotoeira_Todos(regTestaBotao, regIN);
                    }
                }
                break;

            case CTE_BOT_AUX_DOIS:
                if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_BOTOES_TODAS_REFS) )
                {
                    // Volta para o apontador
                    this.ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx, false, null);

                    this.ShowToastUser_ViaHandler("Mudado para Modo [ APONTADOR ]");
                    break;
                }
                else
                {
                    if( regTestaBotao.isbToqueSeco() )
                    {
                        PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                        // As in the reference pointer, a dry AUX_2 sends CLIQUE_BOTAO_VOLTAR and a
                        // flagged repeat goes to the common handler.
                        RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);
                        break;
                    }
                    else
                    {
                        if( regTestaBotao.isbRepUni() )
                            TrataBotoeira_Todos(regTestaBotao, regIN);
                    }
                }
                break;
                
            case CTE_BOT_INC:

                // As in the reference pointer, INC switches mode and then still moves the pointer
                // on the same event.
                if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_BOTOES_TODAS_REFS) )
                {
                    this.ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx, false, null);
                    this.ShowToastUser_ViaHandler("Mudado para Modo [ APONTADOR ]");
                }

                if( regTestaBotao.isbToqueSeco() )
                {
                    // Toca somente em um toque único
                    PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                    RB.SobeDesceApontadorEstouAqui(!Model.getPreferences().getOpSentidoSeletorRef().isbSentidoCima(), "BOT_INC");
                    iCntBotApontador = 0;
                }
                else
                {
                    // Uses the same iCntBotApontador as the reference pointer, so a count left
                    // from that state carries over here until a dry tap or a move resets it.
                    iCntBotApontador++;
                    if( iCntBotApontador >= 2 )
                    {
                        PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                        RB.SobeDesceApontadorEstouAqui(!Model.getPreferences().getOpSentidoSeletorRef().isbSentidoCima(), "BOT_INC");
                        iCntBotApontador = 0;
                    }
                }
                break;
                
            case CTE_BOT_DEC:

                if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_BOTOES_TODAS_REFS) )
                {
                    this.ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx, false, null);
                    this.ShowToastUser_ViaHandler("Mudado para Modo [ APONTADOR ]");
                }

                if( regTestaBotao.isbToqueSeco() )
                {
                    // Toca somente em um toque único
                    PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                    
                    RB.SobeDesceApontadorEstouAqui(Model.getPreferences().getOpSentidoSeletorRef().isbSentidoCima(), "CTE_BOT_DEC");
                    iCntBotApontador = 0;
                }
                else
                {
                    iCntBotApontador++;
                    if( iCntBotApontador >= 2 )
                    {
                        PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                        RB.SobeDesceApontadorEstouAqui(Model.getPreferences().getOpSentidoSeletorRef().isbSentidoCima(), "CTE_BOT_DEC");
                        iCntBotApontador = 0;
                    }
                }
                break;
            }
            break;

        case CTE_KM_REGRESSIVO:

            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
            case CTE_BOT_AUX_DOIS:
            case CTE_BOT_INC:
            case CTE_BOT_DEC:
                // Any of the four buttons ends the regressive mode, but only on a dry tap; repeat
                // events are ignored in this state.
                if( regTestaBotao.isbToqueSeco() )
                {
                    PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                    mHodomControl.FUNC_ModoRegressivo_Finaliza(regTestaBotao.getOpOrigemBotaoClick());
                }
                break;
            }
                        break;
                        
        // Same mapping as the selection popups: every event is forwarded with its tone, with no
        // tap-type test.
        case CTE_AUTOW_LIST_VIEWx:
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                edtPopupAutoW.BotaoExterno_AUX();

                break;
                
            case CTE_BOT_AUX_DOIS:
                Som.PlayEvento(EnumTipoTeclado.opTecCancelar); // Beep de tecla
                edtPopupAutoW.BotaoExterno_AUX_2();
                break;
                
            case CTE_BOT_INC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                edtPopupAutoW.BotaoExterno_Incrementa();
                break;
            case CTE_BOT_DEC:
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                edtPopupAutoW.BotaoExterno_Decrementa();
                break;
            }
            break;
            
        case CTE_POPUP_AUTO_TESTE:
            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
                // The beep plays only for a dry tap, but the popup call runs for every event, so
                // repeats reach the self-test without sound.
                if( regTestaBotao.isbToqueSeco() )
                    Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                
                edtPopupAutoTeste.BotaoExterno_AUX();

                break;
                
            case CTE_BOT_AUX_DOIS:
                if( regTestaBotao.isbToqueSeco() )
                    Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                
                edtPopupAutoTeste.BotaoExterno_AUX_2();
                break;
                
            case CTE_BOT_INC:
                if( regTestaBotao.isbToqueSeco() )
                    Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                
                edtPopupAutoTeste.BotaoExterno_Incrementa();
                break;
                
            case CTE_BOT_DEC:
                if( regTestaBotao.isbToqueSeco() )
                    Som.PlayEvento(EnumTipoTeclado.opBeepCurto); // Beep de tecla
                
                edtPopupAutoTeste.BotaoExterno_Decrementa();
                break;
                
            }
            break;
            
        case CTE_ESTATISTICAx:

            switch( regTestaBotao.getOpBotaoBotoeira() )
            {
            case CTE_BOT_AUX:
            case CTE_BOT_AUX_DOIS:
            case CTE_BOT_INC:
            case CTE_BOT_DEC:
                // All four buttons make this same call, whatever the tap type.
                edtPopupEstatistica.BotaoExterno_AUX_2();
                break;
            }
            break;
            
        // Unlike most states, a repeat event also closes the box, since no tap-type test is made
        // here.
        case CTE_MESSAGE_BOX:
            // Qualquer botão fecha a mensagem
            PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
            
            // Fecha... sem Som pois jah toca acima!
            edtPopupMsg.ForcaHide_SemSom();
            break;
            
        // All menu states share one path: a dry tap goes to TrataTeclaExternaMenu with
        // subMenuUNICO, an isbRepUni repeat goes to the common handler, and any other event is
        // dropped.
        case CTE_MENU_NAVEGACAO:
        case CTE_MENU_FLUTUANTE:
        case CTE_MENU_ORGANIZADOR:
        case CTE_MENU_AUXILIAR:
        case CTE_STATE_MENU_ACIONAMENTO_DIRETO_AUTOLAP:
        case CTE_STATE_MENU_ACIONAMENTO_DIRETO_COM_ESC:
        case CTE_MENU_PERSONALISADO:
            if( regTestaBotao.isbToqueSeco() )
                TrataTeclaExternaMenu(subMenuUNICO, regTestaBotao, regIN);
            else
            {
                // Trata o toque UNI se ele existe!
                if( regTestaBotao.isbRepUni() )
                    TrataBotoeira_Todos(regTestaBotao, regIN);
            }
            break;
            
        // CTE_RB_MARCACAO uses the same path as the menu states, including the shared
        // subMenuUNICO.
        case CTE_RB_MARCACAO:
            if( regTestaBotao.isbToqueSeco() )
                TrataTeclaExternaMenu(subMenuUNICO, regTestaBotao, regIN);
            else
            {
                // Trata o toque UNI se ele existe!
                if( regTestaBotao.isbRepUni() )
                    TrataBotoeira_Todos(regTestaBotao, regIN);
            }
            break;
            
        // Any state without a case above drops the event with no sound and no call.
        default:
            break;
        }
    }

}
