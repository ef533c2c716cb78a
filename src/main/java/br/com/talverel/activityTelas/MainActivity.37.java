/*
 * Drives the road book screen's marking mode and a few related screen helpers. Moving the marking
 * up or down goes through one path: close and save the open editor, lock the marking on a visible
 * row if it is not locked yet, step it, refresh the dashboard and list, then post a delayed
 * message 77 that repositions the editor. The controller RB, the list adapter, the static UiVw and
 * RegDados, and the handler are shared by all of these steps. Other helpers switch sound on or off
 * with a notice, show the help button for three minutes, build a 15-row sample sheet and resize
 * the screen with a fallback.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.CronoDb.TRegRBE;
import br.com.talverel.CronoDbRam.TRegCamposRBE;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.SomCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.appTotemBase.util.NavUtil;
import br.com.talverel.libSom.Som;
import br.com.talverel.libTimer.OnTimerSimplesListener;
import br.com.talverel.libTimer.TimerThreadSimples;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.PaintMao.PaintUtil;
import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class MainActivity extends Activity {

    /**
     * Handler that receives the numbered messages (77, 88) posted by the ViaHandler helpers;
     * pending 77 messages are removed before each new one is posted.
     */
    private final Handler mHandlerUpdateVidro;

    // --------------------------------------------------------------------------------------- //
    // Dados da tela.-
    public static TRegDados RegDados;

    // Se referencia a todos elementos de tela e Controles.-
    public static TelaUIRam UiVw;

    /**
     * Holds the marking index; a value of -1 means marking mode is not yet locked on any row.
     */
    private RoadBookController RB;

    // Adaptador da Lista do RoadBook
    private ListaRoadBookAdapter RoadBookRamAdapter;

    /**
     * Used as the owner of the error dialogs shown when resizing the screen fails.
     */
    private Context mContext;

    //
    // Numero unico da ultima chamada de posicionamento do editor (mensagem 77 atrasada)
    public int iNumUnicoPosicionaEditorx = 0;

    // Lista available
    private ArrayList<TRegCamposRBE> mListaAllObjects = new ArrayList<>();

    /**
     * Chooses the direction MoveModoMarcacao_Sentido_Anterior repeats: true steps up (Mais), false
     * steps down (Menos).
     */
    private boolean bMovimentoAnteiorParaCima = true;

    // ****************************************************************** //
    // ******************  PROCEDIMENTOS MarcaçâO  ******************* //
    // ****************************************************************** //
    private void MoveModoMarcacao_Sentido_Anterior() {
        if (bMovimentoAnteiorParaCima)
            MoveModoMarcacaoCima_Mais();
        else
            MoveModoMarcacaoBaixo_Menos();
    }

    /**
     * Every up or down move goes through here. It passes the current marking index as the item to
     * close, and it always asks for a move.
     */
    private void MoveModoMarcacaoCima_Baixo_NAO_CHAMA_DIRETO(boolean bSube) {
        FechaEditor_SP_MoveSP_Com_Refresh(RB.getIndiceObjAtual_MARCACAO_VOZ(), true, bSube);
    }

    // --------------------------------------------------------------------------------------- //
    private void FechaEditor_SP_MoveSP_Com_Refresh(int iItemASerFechado, boolean bMoveSp, boolean bSobe) {
        // The editor is closed and saved before the marking index changes, so edits land on the
        // item that was open.
        PaintUtil.Editor_Fechar_E_Salvar_SePrecisar_Sem_Refresh(iItemASerFechado);

        // When bMoveSp is false, the method only closes the editor and refreshes at the current
        // index.
        if (bMoveSp) {
            // Verifica se inicia o modo de Marcacao Voz
            if (RB.getIndiceObjAtual_MARCACAO_VOZ() == -1) {
                // The target row is the first visible position plus the configured offset from the
                // top. For example, with first visible 12 and offset 2, the target is row 14.
                int iIndice_ItemAlvo = UiVw.listViewRoadBook.getFirstVisiblePosition()
                        + Model.getPreferences().getiMarkIndLinhaAbaixoDoTopo();

                // An out-of-range target shows an error and returns before any refresh, so the
                // marking stays unlocked at -1.
                if (iIndice_ItemAlvo < 0
                        || iIndice_ItemAlvo >= RoadBookRamAdapter.getCount()) {
                    ShowErro_ViaHandler("Para travar a MArcação click em uma referência");
                    return;
                } else {
                    ShowToastUser_ViaHandler("Modo MArcação TRAVADO");
                    RB.setaIndiceObjAtual_ModoMarcacaoVoz_Sem_Refresh(iIndice_ItemAlvo);
                }
            }

            // The step also runs right after locking, so the first press both locks the marking
            // and moves it once from the target row.
            RB.SobeDesceMarcacaoVoz_Sem_Refresh(bSobe, "MoveModoMarcacaoCima_Baixo_NAO_CHAMA_DIRETO");
        }

        // The refreshes below read the index after the step, not the one that was closed above.
        RefreshRB_DashBoard_Ferramentas_Marcacao(RB.getIndiceObjAtual_MARCACAO_VOZ());

        // Tells the adapter which row has the editor open, so the list draws that row accordingly.
        RoadBookRamAdapter.setiItemPosition_MarcacaoEditorAberto(RB.getIndiceObjAtual_MARCACAO_VOZ());

        RefreshRoadBook_ComPosicionamento_ViaHandler();

        PosicionaEditor_Abre_Se_Precisar_Em_RB_Indice();
    }

    // --------------------------------------------------------------------------------------- //
    private void PosicionaEditor_Abre_Se_Precisar_Em_RB_Indice() {
        // Evita chamadas repetidas
        iNumUnicoPosicionaEditorx++;

        // Drops any message 77 still pending, so a burst of presses within 500 ms leaves only the
        // last request queued.
        mHandlerUpdateVidro.removeMessages(77);

        // Message 77 carries the incremented counter and is delivered 500 ms later.
        sendMsg_What_Tipo_ParaMainUI_PostDelayed(77, iNumUnicoPosicionaEditorx, 500);
    }

    // --------------------------------------------------------------------------------------- //
    private void MoveModoMarcacaoCima_Mais() {
        MoveModoMarcacaoCima_Baixo_NAO_CHAMA_DIRETO(true);
    }

    // --------------------------------------------------------------------------------------- //
    private void MoveModoMarcacaoBaixo_Menos() {
        MoveModoMarcacaoCima_Baixo_NAO_CHAMA_DIRETO(false);
    }

    // --------------------------------------------------------------------------------------- //
    private void setSomAtivadoToastSeMudar(boolean bSomAtivo) {
        // Reads the current global state before changing it, so a notice appears only on a real
        // change. True means sound is on and false means mute.
        boolean bSomGlb_Ativado_True_EhSilencioso = Som.isbSomAtivo_False_Eh_Mudo();

        if (bSomAtivo) {
            if (bSomGlb_Ativado_True_EhSilencioso == false)
                ShowTemporizado_Verde_ViaHandler("SOM LIGADO");
        } else {
            if (bSomGlb_Ativado_True_EhSilencioso)
                ShowTemporizado_Erro_ViaHandler("SILÊNCIO - SOM OFF");
        }

        // The requested state is stored even when it did not change.
        Som.setbSomAtivo_False_Eh_Mudo(bSomAtivo);
    }

    // --------------------------------------------------------------------------------------- //
    private void RefreshIconeBotaoSilencio() {
        // Controla Tela Som On/Off
        if (Som.isbSomAtivo_False_Eh_Mudo())
            UiVw.mText_BotMark_Audio_Silencio_Geral.setImageBitmap(BitmapFactory.decodeResource(getResources(), br.com.talverel.navtotemr2.R.drawable.img_som_on));
        else
            UiVw.mText_BotMark_Audio_Silencio_Geral.setImageBitmap(BitmapFactory.decodeResource(getResources(), br.com.talverel.navtotemr2.R.drawable.img_som_off));
    }

    // --------------------------------------------------------------------------------------- //
    private void DisparaToastNeutralizado(int iTrecho) {
        NavUtil.VozAlertaNeutro(SomCtes.CTE_SOM_PRIORIDADE_ALERTA_NEUTRALIZADO);
        // The section index is zero-based and shown plus one, so 0 appears as "Trc(1)". The yellow
        // notice stays for 10000 ms.
        DisparaToastAvisoTemporizadoRodape("Neutralizado Trc(" + (iTrecho + 1) + ")", 10000, EnumTipoAvivoTemporizado.CTE_AVISO_AMARELO, false);
    }

    private void DisparaToastTrechoIncvalidoxxxxxxxxxxxx() {
        // Red notice shown for 3000 ms.
        DisparaToastAvisoTemporizadoRodape("Trecho inválido", 3000, EnumTipoAvivoTemporizado.CTE_AVISO_VERMELHO, false);
    }

    private void BotaoHelp_Ocultar_SePrecisar_ViaHandler() {
        // Message 88 with -1 routes the hide through the handler, because this helper is called
        // from the timer thread.
        sendMsg_What_Tipo_ParaMainUI(88, -1);
    }

    private void BotaoHelp_Ocultar_SePrecisar_ExecucaoDireta(boolean bDisparaMensagem) {
        // The button is always hidden and its animation stopped, whatever the arguments.
        UiVw.img_Botao_Help.setVisibility(View.GONE);
        UiVw.img_Botao_Help.stopAnimation();

        if (Model.getPreferences().isbMostrarBotaoHelp()) {
            if (bDisparaMensagem) {

                // With true while the preference is still on, the preference is switched off and
                // saved. Later calls to the show method then skip the button.
                Model.getPreferences().setbMostrarBotaoHelp(false);
                Model.savePreferencesToHD("help");

                ShowToastUser_ViaHandler("Botão HELP ocultado!");
            }
        }
    }

    private void BotaoHelp_Mostrar_SePuder_Ocultar_Se_Necessario_DispararTimer() {
        // The button is shown only when both the preference and the flavor check allow it;
        // otherwise it is hidden quietly in the else branch.
        if (Model.getPreferences().isbMostrarBotaoHelp() && FlavorUtils.isSoftCompetidor_Ou_Producao()) {
            UiVw.img_Botao_Help.setVisibility(View.VISIBLE);
            UiVw.img_Botao_Help.startAnimation();

            ShowToastUser_ViaHandler("Botão HELP apresentado!");

            // Dispara thread para ocultar o botao HELP depois de 3 minutos
            TimerThreadSimples Timer = new TimerThreadSimples("hlp", (60 * 1000 * 3), false, new OnTimerSimplesListener() {
                @Override
                public void onTimer() {
                    // The hide is posted through the handler instead of touching the views from
                    // the timer's thread.
                    BotaoHelp_Ocultar_SePrecisar_ViaHandler();
                }

                @Override
                public void onFinalizado() {
                    // Nao tem
                }
            });

            new Thread(Timer).start();
        } else {
            // Passes false, so the hide here never changes or saves the preference.
            BotaoHelp_Ocultar_SePrecisar_ExecucaoDireta(false);
        }
    }

    private void CriaPlanilhaLevantamentoAmostra_Controlada() {
        // Builds 15 sample rows, g = 0 to 14, appending each with a requery and refresh.
        for (int g = 0; g < 15; g++) {
            TRegRBE Reg = new TRegRBE();

            // Every row starts as type 1; rows 2, 5, 9, 10 and 11 are switched to type 2 by the
            // switch below.
            Reg.iTIPO_REGISTRO = 1;
            Reg.iTipoTrc = 4;
            // Overwritten on each pass, so after the loop the instantaneous speed holds 14.
            RegDados.setiVelInst(g);

            switch (g) {
                case 2:
                case 5:
                    Reg.iTIPO_REGISTRO = 2;
                    break;
                case 9:
                case 10:
                case 11:
                    Reg.iTIPO_REGISTRO = 2;
                    break;
            }

            // Position and odometer grow linearly; for g = 3 they are 3000 and 300.
            int iPosicao_ForA_DoPadrao = g * 1000;
            int iHodometro_ForA_DoPadrao = g * 100;
            // Insert index is the last list slot, which is -1 while the list is empty.
            int iIndice_InserePos = mListaAllObjects.size() - 1;

            // Width is 1e-6 + g * 0.1, for example 0.300001 at g = 3. Row 0 is overridden to
            // 0.00999999.
            double dLarg_ForaDoPadr = 1.0E-6 + (g * 0.1);
            if (g == 0)
                dLarg_ForaDoPadr = 0.00999999;

            InsereOuApenda_ComRequery_ComRefresh(iPosicao_ForA_DoPadrao, iHodometro_ForA_DoPadrao, Reg, iIndice_InserePos, true, dLarg_ForaDoPadr);
        }
    }

    private void Marcacao_Editor_Prepara_E_Abre_ComRefresh_ExecucaoDireta(View vwc, int iIndice) {
        // Fetches the record by index and opens the editor on it, passing the current marking
        // index along.
        TRegRBE RBE = LibERoadFacade.getRegRef(iIndice);
        PaintUtil.Editor_Prepara_E_Abre(RBE, vwc, iIndice, RB.getIndiceObjAtual_MARCACAO_VOZ());

        // Refreshes the list directly instead of through the handler, so it must run on the UI
        // thread.
        ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();

        RefreshRB_DashBoard_Ferramentas_Marcacao(iIndice);
    }

    // --------------------------------------------------------------------------------------- //
    private void Resize_Tela_Protegido(String cQuem) {
        // First attempt. On failure, an error dialog shows the caller tag and message, then a
        // safe-mode config is applied and the resize is retried once.
        try {
            Resize_Telax();
        } catch (Exception e) {
            Dlgs.ShowErro(mContext, "Falha Grave na criação da tela (" + cQuem + ")." +
                    "\nPor segurança o App forçou uma tela padrão." +
                    "\nVolte na configuração e selecione o layout de tela de sua preferência."
                    + "\nErro=" + e.getMessage(), null);

            try {
                CriaConfigTelaModoSegurancaDeFato();
                Resize_Telax();
            } catch (Exception e1) {
                // If the retry also fails, only this final dialog is shown and there is no further
                // attempt.
                Dlgs.ShowErro(mContext, "Infelizmente não foi possivel criar a tela." +
                        "\nA solução para restaurar o funcionamento eh apagar o arquivo Cfg_Full_R3.cfg e Cfg_Full_R3.bck da pasta totem IniFile", null);
            }
        }
    }
}
