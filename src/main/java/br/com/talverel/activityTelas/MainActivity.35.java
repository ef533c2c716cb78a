/*
 * Binds the navigation screen's widgets from the inflated layout into the shared static TelaUIRam
 * held in UiVw, so other code can reach them through that one holder. MontaSohViewsEmRam looks up
 * each id and casts the result to the type the holder field expects. It also configures a few
 * views along the way: it builds a TRegSelfDisplayCfg scaled from iPx10mm, hides several
 * containers and tools, locks the road-book list, colors the blocking view and gives the GPS
 * signal view a bitmap from mBmpCtes. It must run after the content view is set and after UiVw,
 * its RegBateriaViews, iPx10mm and mBmpCtes are ready. iniciar_Modo_Marcacao calls a screen resize
 * before moving RB into its voice-marking state.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import br.com.talverel.Sdl.TRegSelfDisplayCfg;
import br.com.talverel.Sdl.Vsd;
import br.com.talverel.VwCustom.FrameButton;
import br.com.talverel.VwCustom.Pbf;
import br.com.talverel.VwCustom.PvvX;
import br.com.talverel.VwCustom.ScrollDisabledListView;
import br.com.talverel.VwTotLib.ImgBitmapPiscante;
import br.com.talverel.VwTotLib.ImgStatusPiscante;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vav;
import br.com.talverel.VwTotLib.Vpb;
import br.com.talverel.VwTotLib.Vrc;
import br.com.talverel.VwTotLib.Vsq;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.bloqTela.Vcm;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.libgps.R;
import br.com.talverel.roadBook.Control.RoadBookController;

/**
 * Keeps the screen's view references in the static UiVw rather than in its own fields, so any
 * class can read them through MainActivity.UiVw; the instance fields hold only what this activity
 * itself uses.
 */
public class MainActivity extends Activity {
    /**
     * Shared holder for every view reference found by MontaSohViewsEmRam. The shown code never
     * creates it and only fills its fields, so it must already hold an object before that method
     * runs. Because the field is static, each call overwrites the references stored by any earlier
     * call.
     */
    public static TelaUIRam UiVw;

    /**
     * Dereferenced without a null check by iniciar_Modo_Marcacao, so it must be assigned before
     * that method runs.
     */
    private RoadBookController	RB;


	// ---------------------
	private int iPx10mm;

	/**
	 * Held in an instance field instead of in UiVw; MontaSohViewsEmRam looks it up only to hide
	 * it.
	 */
	private ImageView imgSoftMenuButtonxx;


	/**
	 * Source of the no-signal bitmap handed to the GPS signal view near the end of
	 * MontaSohViewsEmRam; it must be non-null by then, because getBitmapGPSSemSinal is called on
	 * it without a check.
	 */
	private BmpCtes mBmpCtes;


	// ----------------------------------------------------------------------------------------------------------------------------
	public void MontaSohViewsEmRam(String sTag)
	{
		// findViewById searches only the hierarchy installed by setContentView and returns null
		// for an id it cannot find, so this method must run after the layout is set. Each cast
		// throws ClassCastException at once if the layout declares an incompatible view class for
		// that id. Most ids come from the navtotemr2 resource class, which is written out in full,
		// while the colors and one id below come from the imported libgps R.
		UiVw.mFrame_MainGeral					= (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_FrameLayoutMainGeral);
		UiVw.TNavGrafico                        = (Vrc)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_viewTNavGrafico);
		UiVw.mText_BotaoExitAutoEstouAquix      = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_BotaoExitAutoEstouAqui);

		// The two debug texts are stored without any setup. As with most lookups here, a missing
		// id leaves a null field instead of throwing, and the failure only shows when something
		// later uses that field.
		UiVw.mText_Debug_Na_Tela_A				= (Vtf) 				findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Debug_Na_Tela_A);
		UiVw.mText_Debug_Na_Tela_B				= (Vtf) 				findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Debug_Na_Tela_B);

		// The container comes first and the debug buttons A to E follow. They are stored as plain
		// Buttons, unlike the custom Vtf texts used elsewhere, so only Button's API is available
		// through these fields.
		UiVw.mFrame_Container_BotoesDebug       = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_Debug_Botoes);

		UiVw.mButton_Debug_Botao_Debug_A        = (Button)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_DebugButton_A);
		UiVw.mButton_Debug_Botao_Debug_B        = (Button)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_DebugButton_B);
		UiVw.mButton_Debug_Botao_Debug_C        = (Button)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_DebugButton_C);
		UiVw.mButton_Debug_Botao_Debug_D        = (Button)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_DebugButton_D);

		UiVw.mButton_Debug_Botao_Debug_E        = (Button)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_DebugButton_E);

		// btn_Funcoes is an ImageView, while the common lap button below is a Vtf. The field type
		// has to match the view class in the layout, so swapping one class for the other in the
		// XML also means changing the cast here.
		UiVw.btn_Funcoes                        = (ImageView)        	findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Funcoes);

		UiVw.btn_Lap_Comum                      = (Vtf)              	findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Lap);
		UiVw.btn_Lap_MKM	                    = (ImageView)           findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Lap_MKM);

		UiVw.btn_Esc_Km_Regressivo              = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Esc_Km_Regressivo);

		// The kilometer controls are all ImageViews. Zeroing is bound as two distinct views,
		// btn_ZerarKm_Click and btn_ZerarKm_Long, so each can be wired or hidden on its own.
		UiVw.btn_MaisKm                         = (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_MaisKm);
		UiVw.btn_MenosKm                        = (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_MenosKmx);
		UiVw.btn_ZerarKm_Click                  = (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Zerar_Km_Click);
		UiVw.btn_ZerarKm_Long                   = (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Zerar_Km_Long);
		UiVw.btn_VelSimulador                   = (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_VelSimulador);


		// The simulated-speed alert is stored as a plain TextView rather than a Vtf.
		UiVw.mText_VelSimulada_Alerta           = (TextView)             findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_VelSimulada_Alerta);
		// The self-display container and its Vsd view are looked up before the config is built,
		// because setRegCfg below is called on mView_SelfDisplay and would throw on a null field.
		UiVw.mFrame_Container_SelfDisplay       = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.draw_container);
		UiVw.mView_SelfDisplay                  = (Vsd)       findViewById(br.com.talverel.navtotemr2.R.id.draw_container_self_display);

		// A fresh TRegSelfDisplayCfg is filled completely before it is handed over. Its border and
		// scale-background colors come from the libgps color resources through
		// getResources().getColor.
		TRegSelfDisplayCfg lTRegSelfDisplayCfg = new TRegSelfDisplayCfg();

		lTRegSelfDisplayCfg.setiCorBorda(getResources().getColor(R.color.vermelho_medio));
		lTRegSelfDisplayCfg.setiCorFundoEscala(getResources().getColor(R.color.sombra_vermelha_transparencia_media));

		// Every touch and size value is a fraction of iPx10mm, a pixel length assigned outside
		// this method. The int field defaults to 0, so it must be set before this call or every
		// size below truncates to 0. Each product is cast to int, which drops the fraction: with
		// iPx10mm = 200, the move offset is 120 px and the touch diameter 200 px.
		lTRegSelfDisplayCfg.setiFolgaTouchMoveOffSet(  (int) (iPx10mm * 0.6f));
		lTRegSelfDisplayCfg.setiEscalaTouchDiametro( (int) (iPx10mm * 1.0f));

		// Minimum view size: with iPx10mm = 200, the height is 80 px and the width 160 px, so the
		// minimum is always twice as wide as it is tall, apart from truncation.
		lTRegSelfDisplayCfg.setiPxMinimoAltura( (int) (iPx10mm * 0.4f));
		lTRegSelfDisplayCfg.setiPxMinimoLargura( (int) (iPx10mm * 0.8f));

		// Border and grid: with iPx10mm = 200, the border is 10 px and the grid 26 px. With 150,
		// the grid product is about 19.5 and truncates to 19. Any iPx10mm below 20 gives a border
		// product under 1, so the border becomes 0.
		lTRegSelfDisplayCfg.setiEspessuraBorda( (int) (iPx10mm * 0.05f));
		lTRegSelfDisplayCfg.setiGridPx( (int) (iPx10mm * 0.13f));

		// The configuration is applied once, after all six setters have run, so the view receives
		// a finished object.
		UiVw.mView_SelfDisplay.setRegCfg(lTRegSelfDisplayCfg);


		// The battery views go into the nested RegBateriaViews holder instead of directly into
		// UiVw. That holder must already exist, or this first assignment throws
		// NullPointerException.
		UiVw.RegBateriaViews.img_EnergiaExterna_Raio         = (ImageView)       findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_EnergiaExterna_Raio);
		UiVw.RegBateriaViews.img_EnergiaExterna_FonteParede  = (ImageView)       findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_EnergiaExterna_Fonte_Parede);
		UiVw.RegBateriaViews.img_Bat_Fundo                   = (ImageView)       findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_ProgressBateria);

		// The battery level uses the custom Vpb, the same type used for the other bars bound here,
		// and not Android's ProgressBar.
		UiVw.RegBateriaViews.mVwProgress_BatProgress          = (Vpb)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_Bat_ProgressBar);
		UiVw.RegBateriaViews.mFrame_Container_BateriaIconex   = (FrameLayout)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_Bateria_Containerx);


		// From here on, each button is bound as a triple: a FrameLayout container, an ImageView
		// for its picture and a Vtf for its label. Separate fields let other code act on the whole
		// button through the container, or change the picture and the label independently.
		UiVw.mFrame_Container_BotaoPorcW        = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoPorcW_Container);
		UiVw.img_BotaoPorcW                     = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_PorcW);
		UiVw.mText_BotaoPorcW                   = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_PorcW);

		UiVw.mFrame_Container_BotaoAutoW        = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoAutoW_Container);
		UiVw.img_BotaoAutoW                     = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_AutoW);
		UiVw.mText_BotaoAutoW                   = (Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_AutoW);

		UiVw.mFrame_Container_BotaoAutoLap      = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoAutoLap_Container);
		UiVw.img_BotaoAutoLap                   = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_AutoLap);
		UiVw.mText_BotaoAutoLap                 = (Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_AutoLap);

		// Same triple for the regressive-km button. The field names are used exactly as TelaUIRam
		// declares them, so renaming one here means renaming it in that class too.
		UiVw.mFrame_Container_BotaoKmRegressivoxx        = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoKmRegressivo_Containerx);
		UiVw.img_BotaoKmRegressivo                     = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_KmRegressivo);
		UiVw.mText_BotaoKmRegressivoxx                   = (Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_KmRegressivo);

		// The three DaVezLinha buttons and the DaVezLinhaMudar button share the triple pattern.
		// The soft-menu image is looked up between the second and third of them.
		UiVw.mFrame_Container_BotaoDaVezLinha1        = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoDaVezLinha1);
		UiVw.img_BotaoDaVezLinha1                     = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_DaVezLinha1);
		UiVw.mText_BotaoDaVezLinha1                   = (Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_DaVezLinha1);

		UiVw.mFrame_Container_BotaoDaVezLinha2        = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoDaVezLinha2);
		UiVw.img_BotaoDaVezLinha2                     = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_DaVezLinha2);
		UiVw.mText_BotaoDaVezLinha2                   = (Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_DaVezLinha2);

		// Unlike its neighbours, this lookup is stored in the activity's own field, and the result
		// is dereferenced at once. A layout without this id therefore throws NullPointerException
		// here instead of leaving a null behind.
		imgSoftMenuButtonxx                           = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Soft_Menu);
		//Cancela a imagem do botão do menu.
		imgSoftMenuButtonxx.setVisibility(View.GONE);

		UiVw.mFrame_Container_BotaoDaVezLinha3        = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoDaVezLinha3);
		UiVw.img_BotaoDaVezLinha3                     = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_DaVezLinha3);
		UiVw.mText_BotaoDaVezLinha3                   = (Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_DaVezLinha3);


		UiVw.mFrame_Container_BotaoDaVezLinhaMudarx        = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoDaVezLinhaMudar);
		UiVw.img_BotaoDaVezLinhaMudar                     = (ImageView)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_DaVezLinhaMudar);
		UiVw.mText_BotaoDaVezLinhaMudar                   = (Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_DaVezLinhaMudar);

		// The organizer list is a plain ListView, while the road-book list below is a
		// ScrollDisabledListView.
		UiVw.listViewLibOrg                     = (ListView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_list_view_LibOrg);

		// setbTravado(true) is called right after the lookup, so every call of this method leaves
		// the road-book list with that flag set; a missing id throws here.
		UiVw.listViewRoadBook                   = (ScrollDisabledListView)      findViewById(br.com.talverel.navtotemr2.R.id.idNav_list_view_RBEx);
		UiVw.listViewRoadBook.setbTravado(true);

        // The production area is a container with two Vtf buttons.
        UiVw.mFrame_Container_Producaox                = (FrameLayout)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_producao);

		UiVw.btn_Producao_AutoTeste_Apre_Popupx = (Vtf)      findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_abrir_auto_teste);
		UiVw.btn_Producao_AutoTeste_Abrir_Relogio = (Vtf)	findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_abrir_relogio);

		// The digital road-book opening screen uses logo images, bare View dividers and Vtf fields
		// for the time of day, category, opening time and start time.
		UiVw.mFrame_Container_AberturaRBD     = (FrameLayout)      findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_abertura_road_book_digital);

		UiVw.mImage_AberturaRBD_LogoHora_Esquerdo 	= (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_LogoHora_Esquerdo);
		UiVw.mImage_AberturaRBD_LogoHora_Direito 	= (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_LogoHora_Direito);
		UiVw.mImage_AberturaRBD_LogoLargada_Esquerdo = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_LogoLargada_Esquerdo);
		UiVw.mImage_AberturaRBD_LogoLargada_Direito  = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_LogoLargada_Direito);

		UiVw.mImage_AberturaRBD_LogoTotemx 			 = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_LogoTotem);

		UiVw.mImage_AberturaRBD_LogoSertoes			 = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_LogoSertoes);

		// The dividers are stored as bare View with no cast, so the layout may use any view class
		// for these ids.
		UiVw.vw_AberturaRBD_divisor_horadia_cmp			 = findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_divisor_horadia_cmp);
		UiVw.vw_AberturaRBD_divisor_cmp_texto_falta		 = findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_divisor_cmp_texto_falta);
		UiVw.vw_AberturaRBD_divisor_texto_falta_largada	 = findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_divisor_texto_falta_largada);
		UiVw.vw_AberturaRBD_divisor_largada_logo	 = findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_divisor_largada_logo);

		UiVw.vtf_AberturaRBD_HoraDoDia			 = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_HoraDoDia);
		UiVw.vtf_AberturaRBD_Cmp				 = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_Cmp);
		UiVw.vtf_AberturaRBD_Categoria			 = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_Categoria);
		UiVw.vtf_AberturaRBD_HoraAbreRBD		 = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_HoraAbreRBD);
        UiVw.vtf_Calculo_Size_Letra				 = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_Dummy_Calculo_Size_Letra);

		UiVw.vtf_AberturaRBD_HoraLargada		 = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_HoraLargada);

		// The missing-time message is a plain TextView, unlike the Vtf texts around it.
		UiVw.mtext_AberturaRBD_Mensagem_Falta = (TextView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_AberturaRBD_Mensagem_Falta);

		//---------------------------------------
        UiVw.mFrame_Container_EditorPaintMaoLivre   = (FrameLayout)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_Frame_Container_EditorPaint);
		// The freehand paint editor container is set to GONE as soon as it is bound. GONE also
		// removes the container from layout measurement, not just from view.
		UiVw.mFrame_Container_EditorPaintMaoLivre.setVisibility(View.GONE);

		// PvvX and Pbf are stored with their own custom types; nothing beyond the lookup is done
		// with them here.
		UiVw.paintEditorView_TemFrame	= (PvvX)    findViewById(br.com.talverel.navtotemr2.R.id.idNav_EditorPaintMaoLivre);

		UiVw.vwBordaEditorPaint             = (Pbf)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_EditorBordaFlutuante);
		// These FrameButton groups are for the tulip type and direction filters; the matching
		// tulip images are bound a few lookups below.
		UiVw.mFrame_Container_grupo_filtro_tulipa_tipo        = (FrameButton)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_tulipa_tipo);
		UiVw.mFrame_Container_grupo_filtro_tulipa_sentido        = (FrameButton) findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_tulipa_sentido);

		// The organizer buttons are Vtf texts, while the microphone is an ImageView.
		UiVw.btn_Org_PC           = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Org_PC);
		UiVw.btn_Org_REFx			  = (Vtf)		             findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Org_REF);
		UiVw.btn_Org_PMMx         = (Vtf)             findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Org_PMM);
		UiVw.btn_Org_Lap_Conferenciax	  = (Vtf)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Org_LAP_Conferencia);
		UiVw.img_BotMicrofoneOrgx       = (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_Microfone_Organizador);

		UiVw.mText_KmRegrProxPC       = (Vtf)             findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmRegrProxPC);
		UiVw.mText_VelMediaMedida     = (Vtf)          findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_VelMediaMedida);
		UiVw.mText_ErroKmConferencia  = (Vtf)       findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_ErroKmConferencia);
		UiVw.mText_KmLevantamento     = (Vtf)          findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmLevantamento);

		// Both fields carry Obsoleto in their names but are still bound. Any view the layout keeps
		// under these ids must therefore stay a FrameLayout and an ImageView, or the casts fail.
		UiVw.mFrame_Container_Camera_Preview_Obsoleto  = (FrameLayout) findViewById(br.com.talverel.navtotemr2.R.id.idNav_Frame_Container_PreviwFoto);
		UiVw.btn_Org_DispararFoto_Obsoleto =             (ImageView)       findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Org_Disparar_Foto);
        // One ImageView per tulip type, lettered a to i, is followed by three for direction:
        // right, left and ahead.
        UiVw.img_tipo_tulipa_a_reto = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_a_reto);
        UiVw.img_tipo_tulipa_b_te = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_b_te);
        UiVw.img_tipo_tulipa_c_y = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_c_y);
        UiVw.img_tipo_tulipa_d_esse = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_d_esse);
        UiVw.img_tipo_tulipa_e_curva = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_e_curva);
        UiVw.img_tipo_tulipa_f_saida_90_graus = (ImageView)findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_f_saida_90_graus);
        UiVw.img_tipo_tulipa_g_saida_inclinada_frente = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_g_saida_inclinada_frente);
        UiVw.img_tipo_tulipa_h_saida_inclinada_tras = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_h_saida_inclinada_tras);
		UiVw.img_tipo_tulipa_i_cruzamento = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tipo_tulipa_i_cruzamento);
		UiVw.img_tulipa_sentido_direita = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tulipa_sentido_direita);
		UiVw.img_tulipa_sentido_esquerda = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tulipa_sentido_esquerda);
		UiVw.img_tulipa_sentido_frente = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tulipa_sentido_frente);

		//---------------------------------------------------------
		UiVw.mFrame_Container_BotaoMenuPerson       = (FrameLayout) findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoMenuPersonx);
		UiVw.img_BotaoMenuPerson                    = (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_MenuPersonx);
		UiVw.mText_BotaoMenuPerson                  = (Vtf)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_MenuPersonx);

		UiVw.mFrame_Container_BotaoMenuAuxiliar     = (FrameLayout)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoMenuAuxiliar);
		UiVw.img_BotaoMenuAuxiliar                  = (ImageView)    findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_MenuAuxiliar);
		UiVw.mText_BotaoMenuAuxiliar                = (Vtf)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_MenuAuxiliar);

		UiVw.mFrame_Container_BotaoMenuFlutuante    = (FrameLayout)	findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoMenuFlutuante);
		UiVw.img_BotaoMenuFlutuante                 = (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_MenuFlutuante);
		UiVw.mText_BotaoMenuFlutuante               = (Vtf)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_MenuFlutuante);

		UiVw.mFrame_Container_BotaoMenuNavegacao    = (FrameLayout)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_BotaoMenuNavegacao);
		UiVw.img_BotaoMenuNavegacao                 = (ImageView)    findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Image_MenuNavegacao);
		UiVw.mText_BotaoMenuNavegacao               = (Vtf)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_Texto_MenuNavegacao);
		//-------------------------------------------------------------
		UiVw.mText_HodomRefDaVez      = (Vtf)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_HodomRefDaVez);
		UiVw.mProgressBar_RegrProxRefx = (Vpb)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_ProgressBar_RegrProxRef);
		//-------------------------------------------------------------
		UiVw.mFrame_Container_TulipaIsolada  = (FrameLayout)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_tulipa_isolada);
		UiVw.img_TulipaIsoladax                = (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_tulipa_isolada);
		//-------------------------------------------------------------

		UiVw.mFrame_Container_Radar_Popup  = (FrameLayout)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_radar_popup);

		UiVw.img_RadarVel                = (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_radar_img_vel);
		UiVw.mText_Radar_Km_Regressivo  		= (Vtf)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_radar_regressivo);
		UiVw.mText_radar_auxiliar            = (Vtf)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_radar_auxiliar);
		UiVw.mText_radar_de_fato			= (Vtf)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_radar_de_fato);
		//-------------------------------------------------------

		UiVw.mFrame_Container_IconDirecao_Tipo_Evoxx  = (FrameLayout) findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_icon_Direcao);
		UiVw.img_IconDirecao_Tipo_Evoxx                  = (ImgBitmapPiscante)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_icon_direcao);
		UiVw.img_Alarme_Bateria_Droid =  (ImgBitmapPiscante)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_bateria_alarme);

		// The self-rally area holds a container and two Vtf texts, one for the check-in button and
		// one for status.
		UiVw.mFrame_Container_SelfRallyAlarme       = (FrameLayout) findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_alarme_self_rally);

		UiVw.mText_SelfRallyBtaoCheckin             = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_self_rally_botao_webcheckin);
		UiVw.mText_SelfRallyStatus                  = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_self_rally_status);

		UiVw.img_Alarme_SelfRallyOff = (ImgBitmapPiscante)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_alarme_self_rally_offx);
		UiVw.img_Alarme_Energia_BlueBox  = (ImgBitmapPiscante)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_alarme_energia_bluebox);

		UiVw.img_Botao_Help  = (ImgBitmapPiscante)                  	findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_help);
		//----------------------------------------------------------------
		UiVw.mText_KmIdealx     	= (Vtf)                  findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmIdeal);
		UiVw.mText_KmVeiculo    	= (Vtf)                  findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmVeiculo);

		UiVw.mText_KNav         	= (Vtf)                  findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KNav);
		//----------------------------------------------------------------
		UiVw.mText_TmpRegrProxTrcx        = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_TmpRegrProxTrc);
		UiVw.mText_TmpRegrProxRef         = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_TmpRegrProxRef);
		UiVw.mText_KmFinal                = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmFinal);
		UiVw.mText_Relogio                = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Relogio);
		UiVw.mText_TipoNumTrecho          = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_TipoNumTrecho);
		UiVw.mText_KmRegrProxRefx         = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmRegrProxRef);
		UiVw.mText_KmRegrProxTrc          = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmRegrProxTrc);
		//----------------------------------------------------------------
		UiVw.mText_VelTntProximo_SohTexto = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_VelTntProximo_SohTexto);
		UiVw.mText_VelTntAtual_SohTexto   = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_VelTntAtual_SohTexto);
		//----------------------------------------------------------------
		UiVw.mText_AvisoSemSinal          = (Vtf)                 findViewById(br.com.talverel.navtotemr2.R.id.idNav_KitAvisoSemSinalx);
		//----------------------------------------------------------------
		UiVw.mViewFundoGrupo_A = findViewById(br.com.talverel.navtotemr2.R.id.idNav_mView_BordaGrupoDashA);
		UiVw.mViewFundoGrupo_B = findViewById(br.com.talverel.navtotemr2.R.id.idNav_mView_BordaGrupoDashB);
		UiVw.mViewFundoGrupo_C = findViewById(br.com.talverel.navtotemr2.R.id.idNav_mView_BordaGrupoDashC);

		//---------------------------------------------------------------------------
		// Entradas do modo paint
		UiVw.mFrame_DashBoard_Geral_TollsMarcacao = (FrameLayout)	findViewById(br.com.talverel.navtotemr2.R.id.idNav_FrameDashBordPaintMaoLivre);
		UiVw.mFrame_DashBoard_Geral_TollsMarcacao.setBackgroundColor(getResources().getColor(R.color.cinza_claro));

		UiVw.mFundoGeral_LayerIsolamento_Marcacao = findViewById(br.com.talverel.navtotemr2.R.id.idNav_mView_FundoGeralMarcacao);

		// Eight FrameButton groups follow, for pen thickness, other marks, radar zone, voice
		// recording, voice direction, pen color, and the encapsulated and isolated up/down tools.
		// Each cast requires a FrameButton at that id.
		UiVw.mFrame_Container_tools_caneta_espessura        = (FrameButton)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_caneta_espessura);
		UiVw.mFrame_Container_tools_marcacao_outrosx        = (FrameButton)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_marcacao_outros);
		UiVw.mFrame_Container_tools_zona_de_radar        = (FrameButton)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_marcacao_radar_encapsulado);
		UiVw.mFrame_Container_tools_voz_gravar        = (FrameButton)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_voz_gravar);
		UiVw.mFrame_Container_tools_voz_direcaox        = (FrameButton)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_voz_direcao);
		UiVw.mFrame_Container_tools_caneta_cor = (FrameButton) findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_caneta_cor);

		UiVw.mFrame_Container_tools_sobe_desce_encapsulado = (FrameButton) findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_marcacao_sobe_desce_encapsulado);
		UiVw.mFrame_Container_tools_sobe_desce_isolado = (FrameButton) findViewById(br.com.talverel.navtotemr2.R.id.idNav_grupo_filtro_marcacao_sobe_desce_isolado);

		// The pen-size, trash and color buttons are all plain ImageViews.
		UiVw.mBot_Paint_CanetaMarcador  = (ImageView)	findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_caneta_marcador);
		UiVw.mBot_Paint_CanetaMedia     = (ImageView)	findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_caneta_media);
		UiVw.mBot_Paint_CanetaFina      = (ImageView)	findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_caneta_fina);
		UiVw.mBot_Paint_LixeiraApagar   = (ImageView)	findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_lixeira_apagar);

		UiVw.mBot_Paint_CorVerde        = (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_cor_verde);
		UiVw.mBot_Paint_CorAmarela      = (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_cor_amarela);
		UiVw.mBot_Paint_CorVermelhax     = (ImageView)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_cor_vermelha);
		UiVw.mBot_Paint_CorBranca       = (ImageView)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_cor_branca);
		UiVw.mBot_Paint_CorAzul         = (ImageView)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_btn_paint_cor_azul);

		// The plus and minus tools come in encapsulated and isolated pairs, matching the two
		// up/down FrameButton groups above.
		UiVw.img_BotMark_Mais_encapsulado      = (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_mais_encapsulado);
		UiVw.img_BotMark_Menos_encapsulado      = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_menos_encapsulado);

		UiVw.img_BotMark_Mais_isolado      = (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_mais_isoladox);
		UiVw.img_BotMark_Menos_isolado      = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_menos_isoladox);

		UiVw.img_BotMark_CorFixaPincel  = (ImageView)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_cor_fixa);

		// These are navigation and setup tools for marking; two of them are hidden right after the
		// lookups end.
		UiVw.img_BotMark_IrPara  = (ImageView)           findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_marcacao_ir_para);
		UiVw.img_BotMark_Posicao_Tools = (ImageView)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_marcacao_posicao_tools);
		UiVw.img_BotMark_ResizeRBx=  (ImageView)           findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_marcacao_resize_road_book);
		UiVw.img_BotMark_ConfigModoMarcacaox = (ImageView)           findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_marcacao_config_modo_marcacao);

		UiVw.img_BotMark_ZonaDeRadar_Inicio   = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_radar_inicio);
		UiVw.img_BotMark_ZonaDeRadar_Fim      = (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_radar_fim);

		// Despite the mText_ prefix, these marking and audio fields are cast to ImageView, so
		// their declared types in TelaUIRam must be ImageView or a supertype of it.
		UiVw.mText_BotMark_Perigo    =        (ImageView)      findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_perigo);
		UiVw.mText_BotMark_EmFrente  =        (ImageView)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_emfrente);
		UiVw.mText_BotMark_Dir       =          (ImageView)      findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_direita);
		UiVw.mText_BotMark_Esq       =        (ImageView)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_esquerda);
		UiVw.mText_BotMark_Atencaox   =       (ImageView)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_atencao);

		UiVw.mText_BotMark_Audio_Gravar             =      (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_audio_gravar);
		UiVw.mText_BotMark_Audio_Play               =      (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_audio_play);
		UiVw.mText_BotMark_Audio_Remover            =      (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_audio_remover);
		UiVw.mText_BotMark_Audio_Silencio_Geral     =      (ImageView)         findViewById(br.com.talverel.navtotemr2.R.id.idNav_tool_silencio);


		UiVw.mText_Audio_Texto_Gravando     =  (Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_tools_mark_toast_gravando);

		// The position and resize tools are set to GONE right after they are bound, so the toolbar
		// lays out without them. Both calls throw if either id is absent from the layout.
		UiVw.img_BotMark_Posicao_Tools.setVisibility(View.GONE);

		UiVw.img_BotMark_ResizeRBx.setVisibility(View.GONE);


		//----------

		UiVw.mView_BloqueioTelax = (Vcm) findViewById(br.com.talverel.navtotemr2.R.id.idNav_BloqueioTelaView);
		// The blocking Vcm is given the visibility value that TelaAux.Visivel(false) returns. Its
		// circle and background colors are then set from libgps resources.
		UiVw.mView_BloqueioTelax.setVisibility(TelaAux.Visivel(false));

		UiVw.mView_BloqueioTelax.setColorFrenteCirculo(getResources().getColor(R.color.laranja_medio));
		UiVw.mView_BloqueioTelax.setColorFundo(getResources().getColor(R.color.azul_bem_escuro));

		// The three Bluetooth status texts are plain TextViews.
		UiVw.mText_BlueStatus_Ax = (TextView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_BlueStatus_A);
		UiVw.mText_BlueStatus_B  = (TextView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_BlueStatus_B);
		UiVw.mText_BlueStatus_C_DroidB = (TextView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_BlueStatus_C);


        // Accumulated km, km to the end of the event, reference number and section with reference
        // number are all Vtf.
        UiVw.mText_KmAcumuldo     = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmAcumulado);
        UiVw.mText_KmParaFimDaProva =(Vtf)              findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_KmParaFimDaProva);
        UiVw.mText_NumReferencia  = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_NumReferencia);
        UiVw.mText_TrechoComNumRef= (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_TrechoComNumRef);

		UiVw.mText_Aux_A      = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Axc_A);
		UiVw.mText_Aux_B      = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Axc_B);
		UiVw.mText_Aux_C      = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Axc_C);
		UiVw.mText_Aux_D      = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Axc_D);
		UiVw.mText_Aux_E      = (Vtf)               findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Axc_E);

		UiVw.mFrame_Container_GPSStatus = (FrameLayout)     findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_GPSStatus_Containerx);

		// This id comes from the imported libgps R instead of the navtotemr2 class used everywhere
		// else in this method, so the GPS status text must carry that library's id to be found.
		UiVw.mText_GPSStatus         = (Vtf)	findViewById(R.id.idNav_mText_GPSStatus);
		// The Vsq signal view and the ImgStatusPiscante border complete the GPS status group; the
		// signal view receives its no-signal bitmap later in this method.
		UiVw.mVw_GPSSinal            = (Vsq)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_mVw_GPSSinal);
		UiVw.mView_BordaGPSStatus    = (ImgStatusPiscante)	findViewById(br.com.talverel.navtotemr2.R.id.idNav_mView_BordaGPSStatus);

		UiVw.img_Raster_Transfer = (ImageView)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_Raster_Transfer);

		// The regressive combo keeps each part in its own field: a Vtf text, a Vpb bar, an Android
		// ProgressBar, a Vav animation and a bare View border.
		UiVw.mFrame_Container_Combo_RegressivoComBarra  = (FrameLayout) findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_Combo_RegressivoComBarra);

		UiVw.mText_Combo_RegressivoComBarra   			= (Vtf)    findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_ComboKmRegrComBarra);
		UiVw.mProgressBar_ComboRegressivoComBarrax     	= (Vpb)   	findViewById(br.com.talverel.navtotemr2.R.id.idNav_list_viewProgressBar);

		UiVw.mProgressBar_ComboRegressivoComBarraDroid       = (ProgressBar)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_ProgressBarDroid);

		UiVw.mAnima_Combo_RegressivoComBarra            = (Vav)  findViewById(br.com.talverel.navtotemr2.R.id.idNav_Combo_Animacao);


		UiVw.mView_Combo_Borda_Animacao = findViewById(br.com.talverel.navtotemr2.R.id.idNav_mView_Borda_Animacao);


		// The marking image uses ImgStatusPiscante, the same type as the GPS border.
		UiVw.img_Combo_Marcacao = (ImgStatusPiscante)   findViewById(br.com.talverel.navtotemr2.R.id.idNav_Imagem_Marcacao);

        // This call must come after mVw_GPSSinal is bound, or it would dereference a null field.
        // mBmpCtes must also be set, since getBitmapGPSSemSinal is called on it directly.
        UiVw.mVw_GPSSinal.setBmpGPSSemSinal(mBmpCtes.getBitmapGPSSemSinal());

		UiVw.mText_Cronometrox = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_Cronometro);

		UiVw.mText_VelTntProximo_DasImgs   = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_VelTntProximo);
		UiVw.mText_VelTntAtual_DasImgs     = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_VelTntAtual);

		// The start notices A to D are each a Vtf.
		UiVw.mText_AvisoLargada_A          = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_AvisoLargada_A);
		UiVw.mText_AvisoLargada_B          = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_AvisoLargada_B);
		UiVw.mText_AvisoLargada_C          = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_AvisoLargada_C);
		UiVw.mText_AvisoLargada_D          = (Vtf) findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_AvisoLargada_D);

		// The last group holds the speed-image container and its border, the section-type and
		// next-section images, the GPS odometer, the instantaneous speed and the TNav text; none
		// of them is configured here.
		UiVw.mFrame_Container_ImgVels      = (FrameLayout) findViewById(br.com.talverel.navtotemr2.R.id.idNav_frame_ImgVels_Container);
		UiVw.mView_BordaImgVelsx           = findViewById(br.com.talverel.navtotemr2.R.id.idNav_mView_BordaImgVelsx);
		UiVw.img_TipoVelTrc                = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_TipoVelTrcx);
		UiVw.img_Zerar_No_Comparado        = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_Zerarx);
		UiVw.img_TipoVelProximoTrecho      = (ImageView) findViewById(br.com.talverel.navtotemr2.R.id.idNav_img_TipoVelProximoTrechox);
		UiVw.mView_BordaAvisoDeLargada     = findViewById(br.com.talverel.navtotemr2.R.id.idNav_mView_BordaAvisoDeLargada);
		UiVw.mText_HodomGPS                = (Vtf)        findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_HodomGPS);
		UiVw.mText_VelInst                 = (Vtf)       findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_VelGPS);
		UiVw.mText_TNav                    = (Vtf)    findViewById(br.com.talverel.navtotemr2.R.id.idNav_mText_TNav);

	}
	// ----------------------------------------------------------------------------------------------------------------------------
	private void iniciar_Modo_Marcacao()
	{
		// The resize runs first, tagged IniMarcacao, and only after it returns is RB moved into
		// its voice-marking state.
		Resize_Tela_Protegido("IniMarcacao");

		// RB is used without a null check, so it must be assigned before this method is called.
		RB.Estado_INICIAR_MarcacaoVoz();
	}
}
