/*
 * An Android Activity whose instance fields hold two broadcast receivers and a set of view
 * listeners for short clicks, long clicks and touches. Because they are fields, each listener
 * object can be built once and attached to any number of views, and it lives as long as the
 * activity instance.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.view.View;

public class MainActivity extends Activity {
            /**
             * Not final, so it can be replaced. A receiver registered with a context must be
             * unregistered with that same object, and this field keeps the reference needed for
             * that.
             */
            private BroadcastReceiver battery_receiver;

        /**
         * Being final, Java requires this to be assigned exactly once before construction ends,
         * and it can never be swapped for another receiver afterwards.
         */
        private final BroadcastReceiver BroadBluetoothState_receiver;
    private View.OnClickListener ClickListener_Curto_Tools_BotPerigo;
    private View.OnClickListener ClickListener_Curto_Tools_BotEmFrente;
    private View.OnClickListener ClickListener_Curto_Tools_BotDir;
    private View.OnClickListener ClickListener_Curto_Tools_BotEsq;
    private View.OnClickListener ClickListener_Curto_Tools_BotAtencao;

    private View.OnClickListener ClickListener_Curto_Tools_AudioPlay;

    /**
     * A touch listener gets every MotionEvent of a gesture (down, move, up), not just a finished
     * click, so it can act on press and on release separately; its boolean return decides whether
     * the event is consumed.
     */
    private View.OnTouchListener TouchListener_Tools_AudioGravar;

                private View.OnClickListener ClickListener_Curto_Tools_Cor_Fixa_COLOCAR;

    /**
     * A long-click listener returns a boolean: true consumes the press, so a short-click listener
     * on the same view does not also fire when the finger lifts.
     */
    private View.OnLongClickListener ClickListener_Long_Tools_Cor_Fixa_Abrir_Dialog_Selecao;

    private View.OnLongClickListener ClickListener_Long_Tools_Cor_Fixa_REMOVERx;

    private View.OnLongClickListener ClickListener_Long_Botoes_Marcacao_Sentido;

    private View.OnLongClickListener ClickListener_Long_Tools_Audio_REMOVERx;

    private View.OnClickListener ClickListener_Curto_Tools_Audio_REMOVER;

    private  View.OnClickListener ClickListener_Filtro_Tulipa_Tipo;

    private  View.OnClickListener ClickListener_Filtro_Tulipa_Sentido;

    private View.OnClickListener ClickListener_SIMPLES_CAPTURA_MANUAL;

    private View.OnLongClickListener ClickListener_LONG_Hodom_Conferencia;

    private View.OnLongClickListener ClickListener_LONG_CAPTURA_MANUAL;

    private View.OnClickListener ClickListener_AfereAqui_ClickCurto;

    private View.OnClickListener ClickListener_EstouAqui_MAIS_Apontador_ClickCurto;

    private View.OnLongClickListener ClickListener_EstouAqui_MAIS_Apontador_Longo;

    private View.OnClickListener ClickListener_SIMPLES_Texto_PC_Org;

    private View.OnClickListener ClickListener_SIMPLES_Tulipa_Org;

    private View.OnClickListener ClickListener_SIMPLES_Campo_ID_REF;

    private View.OnClickListener ClickListener_SIMPLES_ColEsq_ParteCima;
    private View.OnClickListener ClickListener_SIMPLES_ColDir_ParteCima;
    private  View.OnClickListener ClickListener_SIMPLES_ERRO_CONFERENCIA;
    private View.OnClickListener ClickListener_SIMPLES_ColEsq_ParteBaixo;

    private View.OnClickListener ClickListener_SIMPLES_Hodom_Conferencia;
    private View.OnClickListener ClickListener_SIMPLES_Fundo_Completo_Org;
    private View.OnClickListener ClickListener_SIMPLES_ERRO_NA_REF;
    private  View.OnClickListener ClickListener_SIMPLES_POPUP_BLOCO;

    /**
     * Paired with the short-click listener below; one view can carry both, and Android picks which
     * one runs by how long the press lasts.
     */
    private  View.OnLongClickListener ClickListener_LONG_MENU_REF_POPUP;
    private  View.OnClickListener ClickListener_SIMPLES_MENU_REF_POPUP;


    /**
     * Touch listeners like this one run before the view's own touch handling and can block it by
     * returning true.
     */
    private View.OnTouchListener    OnTouchListener_Fundo_ListaCOMPETIDOR;

    private View.OnLongClickListener ClickListener_LONG_PC;
    private View.OnLongClickListener    ClickListener_LONG_Tulipa_Org;

    private  View.OnClickListener ClickListener_SIMPLES_Icone_Voz_Organizador;
    private  View.OnLongClickListener ClickListener_LONG_Icone_Voz_Organizador;


    private View.OnClickListener ClickListener_FOTO_CLICK_SIMPLES;

    private View.OnLongClickListener ClickListener_LONG_Icone_Foto;

    private View.OnLongClickListener ClickListener_LONG_Erro_Conferencia;

    private  View.OnLongClickListener ClickListener_LONG_ColDir_ParteCima;
    private View.OnLongClickListener ClickListener_LONG_ColEsq_ParteCima;
    private View.OnLongClickListener ClickListener_LONG_ColEsq_ParteBaixo;
    private  View.OnLongClickListener ClickListener_LONG_Fundo;

    private View.OnTouchListener OnTouchListener_MicrofoneOrg;
}
