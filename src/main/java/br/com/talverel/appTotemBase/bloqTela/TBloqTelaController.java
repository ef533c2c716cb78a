package br.com.talverel.appTotemBase.bloqTela;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;

/**
 * Bloqueio da tela contra toques acidentais (chuva, trepidacao). Com o bloqueio habilitado na
 * configuracao, a tela se bloqueia apos CTE_SEG_INATIVIDADE segundos sem toque durante a
 * navegacao. Bloqueada, cada toque e' recusado e mostra a trava (seta e cadeado); levar a seta
 * ao cadeado desbloqueia. A trava some apos CTE_SEG_SETA_VISIVEL segundos sem mexer na seta.
 */
public class TBloqTelaController {
    public static final int CTE_SEG_INATIVIDADE   = 20;
    public static final int CTE_SEG_SETA_VISIVEL  = 5;

    private final RoadBookController RB;
    private final OnBloqTelaControllerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean bBloqueioHabilitado;
    private boolean bBloqueado;
    private boolean bSetaVisivel;
    private long    lUltimoToqueMs, lUltimoMoveSetaMs;

    private final Runnable verifica = new Runnable() {
        @Override
        public void run() {
            if (!bBloqueioHabilitado) return;
            if (!bBloqueado && RB.getOpRBEstadoAtual() == EnumRBEstado.NAVEGACAO
                    && SystemClock.uptimeMillis() - lUltimoToqueMs >= CTE_SEG_INATIVIDADE * 1000L) {
                bBloqueado = true;
                listener.onBloqueiaComando(true);
            }
            RefreshSetaMovelSePrecisar(true);
            handler.postDelayed(this, 1000);
        }
    };

    public TBloqTelaController(Context ctx, RoadBookController pRB, OnBloqTelaControllerListener pListener) {
        RB = pRB;
        listener = pListener;
    }

    // Le da configuracao se o bloqueio esta habilitado; desabilitar desbloqueia
    public void ReconfigParametros() {
        bBloqueioHabilitado = Model.getPreferences().isbBloqueioTelaAtivado();
        lUltimoToqueMs = SystemClock.uptimeMillis();
        handler.removeCallbacks(verifica);
        if (bBloqueioHabilitado) {
            handler.postDelayed(verifica, 1000);
        } else if (bBloqueado) {
            bBloqueado = false;
            listener.onDesBloqueiaComando(true);
            EscondeSeta(false);
        }
    }

    public boolean isbBloqueado() { return bBloqueado; }

    // true: o toque vale. Bloqueada: recusa o toque e mostra a trava
    public boolean OnClickNoVidroVerificaSeTeclaValida() {
        if (!bBloqueado) {
            lUltimoToqueMs = SystemClock.uptimeMillis();
            return true;
        }
        listener.onComandoTeclaRecusada();
        lUltimoMoveSetaMs = SystemClock.uptimeMillis();
        if (!bSetaVisivel) {
            bSetaVisivel = true;
            listener.onViewCadeadoModel_Show(true);
        }
        return false;
    }

    public void Acertou_Seta_Com_Cadeado() {
        bBloqueado = false;
        lUltimoToqueMs = SystemClock.uptimeMillis();
        listener.onDesBloqueiaComando(true);
        EscondeSeta(false);
    }

    public void MoveuSeta() {
        lUltimoMoveSetaMs = SystemClock.uptimeMillis();
    }

    // Esconde a trava se a tela nao esta bloqueada ou se a seta ficou parada tempo demais
    public void RefreshSetaMovelSePrecisar(boolean btemSom) {
        if (!bBloqueado || SystemClock.uptimeMillis() - lUltimoMoveSetaMs >= CTE_SEG_SETA_VISIVEL * 1000L)
            EscondeSeta(btemSom);
    }

    private void EscondeSeta(boolean btemSom) {
        if (!bSetaVisivel) return;
        bSetaVisivel = false;
        listener.onViewCadeadoModel_Hide(btemSom);
    }
}
