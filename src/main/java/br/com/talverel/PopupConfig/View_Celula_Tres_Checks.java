/*
 * Builds a configuration row with a title and three checkboxes, labelled from left to right as
 * global, short and per-screen, inflated from a layout into this LinearLayout. The constructor
 * sets each box's label and initial state before it attaches any change listener. Because of that
 * order, the starting values produce no sound and no callback. After the listeners are attached,
 * every toggle plays the common-key sound and calls the matching method of the supplied
 * OnCelulaTresCheckListener with the new state, unless that listener is null. The ConfigUtilNovo
 * then styles the title and the layouts for the given level and next-item type.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.navtotemr2.R;

public class View_Celula_Tres_Checks extends LinearLayout {
    private View vwBaseInflator;
    private TextView mTextTitulo;
    private LinearLayout mLinearSohTexto;
    private LinearLayout mLinearComDivisoria;
    private View mLinha;
    private CheckBox mCheckDir;
    private CheckBox mCheckCentro;
    private CheckBox mCheckEsqx;

    /**
     * Final and set once in the constructor. It may be null, and every callback checks for that,
     * so a row built without a listener still toggles and plays the sound.
     */
    private final OnCelulaTresCheckListener listenerExterno;

    public View_Celula_Tres_Checks(Context context, ConfigUtilNovo cnfUtil, EnumConfigNivel ConfigNivelAtual,
                                             EnumTipoProximoItem proximoItemCaminhoDaVida,
                                   String cteTitulo, String cteStrglobal, boolean bGlobal,
                                   String cteStrCurta, boolean bCurta, String strXTela, boolean bXTela,
                                   OnCelulaTresCheckListener listener) {
        super(context);

        this.listenerExterno = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the layout is attached to this object, findViewById on this and on
        // vwBaseInflator search the same subtree.
        vwBaseInflator = inflater.inflate(R.layout.celula_cfg_tres_checks, this, true);

        mTextTitulo = vwBaseInflator.findViewById(R.id.idCfg_Triplo_TextTitulo);

        // The left box gets the global text and flag, the centre box the short ones, and the right
        // box the per-screen ones. The callbacks below keep the same mapping: Esq, Centro and Dir.
        mCheckEsqx = findViewById(R.id.idCfg_Triplo_check_Esquerda);
        mCheckCentro = findViewById(R.id.idCfg_Triplo_check_Centro);
        mCheckDir = findViewById(R.id.idCfg_Triplo_check_Direita);

        mLinha = vwBaseInflator.findViewById(R.id.idCfg_Triplo_Linha);

        mLinearComDivisoria = vwBaseInflator.findViewById(R.id.idCfg_Triplo_linear_root);
        mLinearSohTexto = vwBaseInflator.findViewById(R.id.idCfg_Triplo_Linear_Texto_Check);

        // -------------------------------
        // Conecta junto o texto
        mCheckEsqx.setText(cteStrglobal);
        // setChecked runs here, before any listener exists. If the order were swapped, building
        // the row would fire onClickCheck* for each true flag and play the sound.
        mCheckEsqx.setChecked(bGlobal);
        mCheckCentro.setText(cteStrCurta);
        mCheckCentro.setChecked(bCurta);
        mCheckDir.setText(strXTela);
        mCheckDir.setChecked(bXTela);
        mTextTitulo.setText(cteTitulo);

        // -------------------------------

        mCheckDir.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                if (listenerExterno != null)
                    listenerExterno.onClickCheckDir(isChecked);
            }
        });

        mCheckCentro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                if (listenerExterno != null)
                    listenerExterno.onClickCheckCentro(isChecked);
            }
        });

        mCheckEsqx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                if (listenerExterno != null)
                    listenerExterno.onClickCheckEsq(isChecked);
            }
        });

        // -------------------------------
        // ARRUMA os layouts
        cnfUtil.FormatTitulo(mTextTitulo, ConfigNivelAtual);

        // Styles the root, the text-and-checks part and the divider line from the config level and
        // the next item. For this reason it must run after all the lookups above.
        cnfUtil.FormatLinearLayoutR2(mLinearComDivisoria, mLinearSohTexto,
                mLinha, ConfigNivelAtual, proximoItemCaminhoDaVida);


    }
    /**
     * Returns the root row layout so the caller can add it to a container or style it further.
     */
    public LinearLayout getLinearMain() {
        return mLinearComDivisoria;
    }
}
