/*
 * Builds one configuration row that shows a title and a summary, inflated from a layout into this
 * LinearLayout. The constructor first inflates the layout and looks up the child views. It then
 * attaches a click handler to the root row and lets the supplied ConfigUtilNovo style the title,
 * the summary and the layouts for the given level and next-item type. Only after that are the two
 * texts set. A click plays the common-key sound and forwards -1 to whichever listener is stored at
 * that moment.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.navtotemr2.R;

public class View_Celula_Titulo_Summary extends LinearLayout {
    private Context mContext;
    private View vwBaseInflator;
    private TextView mTextTitulo;
    private TextView mTextSummary;
    private LinearLayout mLinearSohTexto;
    private LinearLayout mLinearComDivisoria;
    private View mLinha;

    /**
     * The click handler reads this field when the click happens, not when the row is built, so a
     * listener set later through setListener is the one that gets called.
     */
    private OnCelulaClickComumListener listenerExterno;

    public View_Celula_Titulo_Summary(Context context, ConfigUtilNovo cnfUtil,
                                                   EnumConfigNivel ConfigNivelAtual, EnumTipoProximoItem proximoItemCaminhoDaVida,
                                                   String cteTitulo, String CteSummary,
                                                   OnCelulaClickComumListener listener) {
        super(context);

        this.mContext = context;
        this.listenerExterno = listener;

        // infla o xml como uma view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot set to true, inflate adds the layout's views under this
        // object and returns this object, so every lookup below searches this row's own subtree.
        vwBaseInflator = inflater.inflate(R.layout.celula_cfg_titulo_summary, this, true);

        mTextTitulo = vwBaseInflator.findViewById(R.id.idCfg_SohClick_TextTitulo);
        mTextSummary = vwBaseInflator.findViewById(R.id.idCfg_SohClick_TextSummary);
        mLinha = vwBaseInflator.findViewById(R.id.idCfg_SohClick_Linha);

        mLinearComDivisoria = vwBaseInflator.findViewById(R.id.idCfg_SohClick_linear_root);
        mLinearSohTexto = vwBaseInflator.findViewById(R.id.idCfg_SohClick_linear_parte_texto);

        // quando clica, o click TEM que estar no linearCompDivisoria
        mLinearComDivisoria.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                // The listener gets -1 as its argument because this row has only one clickable
                // target.
                listenerExterno.onClick(-1);
            }
        });
        // formata o titulo
        cnfUtil.FormatTitulo(mTextTitulo, ConfigNivelAtual);

        // formata o summary
        cnfUtil.FormatSummary(mContext, mTextSummary, ConfigNivelAtual);

        // formata os layouts
        cnfUtil.FormatLinearLayoutR2(mLinearComDivisoria, mLinearSohTexto,
                mLinha, ConfigNivelAtual, proximoItemCaminhoDaVida);

        // conecta o texto na tela
        mTextTitulo.setText(cteTitulo);
        mTextSummary.setText(CteSummary);
    }

    /**
     * Exposes the summary view so a caller can change its text after construction.
     */
    public TextView getSummaryText() {
        return mTextSummary;
    }

    public void setListener(OnCelulaClickComumListener listener) {
        listenerExterno = listener;
    }

    /**
     * Returns the root row layout, which is also the view that holds the click handler.
     */
    public LinearLayout getLinearMain() {
        return mLinearComDivisoria;
    }

}
