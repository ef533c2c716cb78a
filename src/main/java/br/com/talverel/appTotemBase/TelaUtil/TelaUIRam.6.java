package br.com.talverel.appTotemBase.TelaUtil;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.libfonts.libFont;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

/**
 * Lays out the screen's text and image elements: status, speed, km and
 * cronometer views.
 */
public class TelaUIRam {

	public float fFolgaTextVertical;
	public float fFolgaTextHorizontal;

	private int iLegendaFolga;
	private int iLegendaTextSize;

	private int iLegendaCorClara;
	private int iLegendaCorEscura;

	public int iCor_OutrosTextos;

	private boolean bTemLegenda;

	private TRegBordaCfg RegRoundRect_Default;

	public Vtf mText_VelTntAtual_SohTexto;

	public Vtf mText_VelTntProximo_SohTexto;

	// -----------------------------------------------
	// -----------------------------------------------
	// -----------------------------------------------

	public Vtf mText_TipoNumTrecho;
	public Vtf mText_TrechoComNumRef;
	public Vtf mText_NumReferencia;

	public Vtf mText_Aux_A;
	public Vtf mText_Aux_B;
	public Vtf mText_Aux_C;
	public Vtf mText_Aux_D;
	public Vtf mText_Aux_E;

	public Vtf mText_KmAcumuldo;
	public Vtf mText_KmRegrProxPC;
	public Vtf mText_VelMediaMedida;
	public Vtf mText_ErroKmConferencia;
	public Vtf mText_KmLevantamento;

	public Vtf mText_HodomRefDaVez;
	public Vtf mText_KmParaFimDaProva;

	public Vtf mText_VelTntAtual_DasImgs;
	public Vtf mText_VelTntProximo_DasImgs;

	// ---

	public Vtf mText_Cronometrox;
	public Vtf mText_KmIdealx;
	public Vtf mText_KNav;

	// -----------------------------------------------
	// -----------------------------------------------
	//
	public FrameLayout mFrame_Container_ImgVels;
	public View mView_BordaImgVelsx;
	//
	public ImageView img_Zerar_No_Comparado;
	//
	public ImageView img_TipoVelTrc;
	public ImageView img_TipoVelProximoTrecho;

	// -----------------------------------------------

	public void Resize_Status_Blue_GPS(TRegTelaRects RectsStore,
			Rect RectDisponivel, EnumOrigemHodom opHodom) {
		RectUtil.Vazio_Dummy(RectDisponivel);

		Rect RectVazio = new Rect(0, 0, 0, 0);

		if (Model.getPreferences().getOpModoTrabalho().isbEhDroidPiloto()) {

			RectsStore.RectStatus_GPS_Statusx.set(RectVazio);
			RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink
					.set(RectDisponivel);
			RectsStore.RectStatus_Blue_Ax.set(RectVazio);
		} else if (Model.getPreferences().getOpModoTrabalho().isbEhDroidPiloto()) {
			// MODO PILOTO

			Resize_GPSStatus(RectVazio);
			RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink.set(RectVazio);
			RectsStore.RectStatus_Blue_Ax.set(RectDisponivel);
		} else {
			// by Hodom !
			// NORMAL

			EnumOrigemHodom opHodomAqui = opHodom;
			// When the source matches no case, the stored rects keep whatever they held from the
			// previous call.
			switch (opHodomAqui) {
			case opHodom_FROM_SIMULADOR:
				// With the simulator source only the B sensor slot is shown, and it takes the
				// whole available area.
				RectsStore.RectStatus_GPS_Statusx.set(RectVazio);
				RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink
						.set(RectDisponivel);
				RectsStore.RectStatus_Blue_Ax.set(RectVazio);
				break;

			case opHodom_FROM_NANO_BOX_SNS_A:
			case opHodom_FROM_NANO_BOX_SNS_B:
				// Both rects start as copies of the area, and DistribuiHorizontal then splits the
				// area between them. GPS status gets no space with these sources.
				Rect RectA = new Rect(RectDisponivel);
				Rect RectB = new Rect(RectDisponivel);
				RectUtil.DistribuiHorizontal(RectA, RectB, RectDisponivel,
						0.02f);

				RectsStore.RectStatus_GPS_Statusx.set(RectVazio);
				RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink.set(RectA);
				RectsStore.RectStatus_Blue_Ax.set(RectB);

				break;

			case opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx:

				// This is the only source that uses three slots. The middle result goes to GPS
				// status.
				Rect RectA2 = new Rect(RectDisponivel);
				Rect RectB2 = new Rect(RectDisponivel);
				Rect RectC2 = new Rect(RectDisponivel);
				RectUtil.DistribuiHorizontalTres(RectA2, RectB2, RectC2,
						RectDisponivel, 0.02f);

				RectsStore.RectStatus_GPS_Statusx.set(RectB2);
				RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink.set(RectA2);
				RectsStore.RectStatus_Blue_Ax.set(RectC2);
				break;

			case opHodom_FROM_ANTENA_GPS_DO_ANDROIDx:
				Rect RectA3 = new Rect(RectDisponivel);
				Rect RectB3 = new Rect(RectDisponivel);
				RectUtil.DistribuiHorizontal(RectA3, RectB3, RectDisponivel,
						0.02f);

				RectsStore.RectStatus_GPS_Statusx.set(RectB3);
				RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink.set(RectA3);
				RectsStore.RectStatus_Blue_Ax.set(RectVazio);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Lays out the current-leg speed text. When the rect is empty the view is hidden, but its
	 * params, colours and size are still set.
	 */
	public void Resize_VelTntAtual_SohTexto(Rect rect) {
		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_VelTntAtual_SohTexto.setLayoutParams(ParamsGlobais);

		mText_VelTntAtual_SohTexto.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		mText_VelTntAtual_SohTexto.setLegendaText("MEDIA");
		mText_VelTntAtual_SohTexto.setbTemLegenda(bTemLegenda);

		mText_VelTntAtual_SohTexto
				.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
						iLegendaCorEscura));
		mText_VelTntAtual_SohTexto.setLegendaFolgaAndSize(iLegendaFolga,
				iLegendaTextSize);

		// The size is fitted to a two-digit sample, so speeds with more digits rely on whatever
		// the view does when the text overflows.
		float fTextSize = mText_VelTntAtual_SohTexto.calcRefitTextSize(
				"vel prox", // String legenda_maior,
				"99", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_VelTntAtual_SohTexto.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fTextSize);
		mText_VelTntAtual_SohTexto.setTextColor(GetCorClaraEscura(
				Model.getPreferences().getiCorVelTrcAtual_CorClara(),
				Model.getPreferences().getiCorVelTrcAtual_CorEscura()));

		mText_VelTntAtual_SohTexto.setVisibility(TelaAux
				.Visivel(btemTamanhoView));

	}

	public void Resize_VelTntProximo_SohTexto(Rect rect) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_VelTntProximo_SohTexto.setLayoutParams(ParamsGlobais);

		mText_VelTntProximo_SohTexto.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		mText_VelTntProximo_SohTexto.setLegendaText("PROXIMO");
		mText_VelTntProximo_SohTexto.setbTemLegenda(bTemLegenda);

		mText_VelTntProximo_SohTexto
				.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
						iLegendaCorEscura));
		mText_VelTntProximo_SohTexto.setLegendaFolgaAndSize(iLegendaFolga,
				iLegendaTextSize);

		// Uses the same legend and digit sample as the current-leg speed, so both speed boxes get
		// the same text size for equal rects.
		float fTextSize = mText_VelTntProximo_SohTexto.calcRefitTextSize(
				"vel prox", // String legenda_maior,
				"99", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_VelTntProximo_SohTexto.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fTextSize);
		mText_VelTntProximo_SohTexto.setTextColor(GetCorClaraEscura(
				Model.getPreferences().getiCorVelTrcProx_CorClara(),
				Model.getPreferences().getiCorVelTrcProx_CorEscura()));

		mText_VelTntProximo_SohTexto
				.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_Aux_A(Rect rect) {
		
		// These auxiliary boxes start empty and are sized for a three-character value.
		Resize_Texto_Comum(rect, mText_Aux_A, "AUX A", "xxx", true);
	}
	
	public void Resize_Aux_B(Rect rect) {
		
		Resize_Texto_Comum(rect, mText_Aux_B, "AUX B", "xxx", true);
	}
	
	public void Resize_Aux_C(Rect rect) {
		
		Resize_Texto_Comum(rect, mText_Aux_C, "AUX C", "xxx", true);
	}

	public void Resize_Aux_D(Rect rect) {
		
		Resize_Texto_Comum(rect, mText_Aux_D, "AUX D", "xxx", true);
	}

	public void Resize_Aux_E(Rect rect) {
		
		Resize_Texto_Comum(rect, mText_Aux_E, "AUX E", "xxx", true);
	}
	
	
	// ----------------------------------------------------

	public void Resize_TrechoComNumRef(Rect rect) {

		String sLegendaApresentada = "TRC e REF";
				
		Resize_Texto_Comum(rect, mText_TrechoComNumRef, sLegendaApresentada, "V999 / 1999", true);

	}

	public void Resize_NumReferencia(Rect rect) {
		// The reference number is the only shared-layout text that passes false for auto-size, so
		// it keeps the fitted size.
		Resize_Texto_Comum(rect, mText_NumReferencia, "REFERENCIA", "1999", false);
	}
	
	// ----------------------------------------------------

	public void Resize_KmAcumulado(Rect rect) {

		String sLegenda_ORG = "KM ACU CONF";
		String sLegenda_NAV = "KM ACUMULADO";

		String sLegendaApresentada;

		// Only the legend depends on the test type. The size sample is the same for both.
		if (Model.getPreferences().getOpTipoProva().isbOrganizador()) {
			sLegendaApresentada = sLegenda_ORG;
		} else {
			sLegendaApresentada = sLegenda_NAV;
		}

		Resize_Texto_Comum(rect, mText_KmAcumuldo, sLegendaApresentada, "199.99", true);
		// The horizontal scale is applied after the shared sizing step has run.
		mText_KmAcumuldo.setTextScaleX(1.3f);
	}

	public void Resize_ORG_KmRegrProxPC(Rect rect) {

		final String sLegenda_sim = "REGR PROX PC";
		Resize_Texto_Comum(rect, mText_KmRegrProxPC, sLegenda_sim, "199.99", true);
		mText_KmRegrProxPC.setTextScaleX(1.2f);
	}

	public void Resize_ORG_VelMediaMedida(Rect rect) {

		final String sLegenda = "MEDIA MEDIDA";
		Resize_Texto_Comum(rect, mText_VelMediaMedida, sLegenda, "999", true);
		mText_VelMediaMedida.setTextScaleX(1.2f);
	}

	// ----------------------------------------------------

	public void Resize_ORG_ErroConferencia(Rect rect) {

		final String sLegenda = "ERRO/DELTA (m)";
		Resize_Texto_Comum(rect, mText_ErroKmConferencia, sLegenda, "99999", true);
		mText_ErroKmConferencia.setTextScaleX(1.2f);
	}

	// ----------------------------------------------------

	public void Resize_ORG_KmLevantamento(Rect rect) {

		final String sLegenda = "Hodom Planilha";
		Resize_Texto_Comum(rect, mText_KmLevantamento, sLegenda, "999.999", true);
		mText_KmLevantamento.setTextScaleX(1.2f);
	}

	// ----------------------------------------------------

	public void Resize_KmRefDaVezx(Rect rect) {

		final String sLegenda = "KM DA VEZ";
		Resize_Texto_Comum(rect, mText_HodomRefDaVez, sLegenda, "199.99", true);
	}

	// ----------------------------------------------------

	public void Resize_KmParaFimDaProvax(Rect rect) {

		final String sLegenda = "REGR FIM PROVA";
		Resize_Texto_Comum(rect, mText_KmParaFimDaProva, sLegenda, "199.99", true);
	}

	// ----------------------------------------------------

	private void Resize_Texto_Comum(Rect rect, Vtf vTextView,
			String sLegenda, String sTestTopText, boolean bAutoSize) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		vTextView.setLayoutParams(ParamsGlobais);

		vTextView.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		vTextView.setLegendaText(sLegenda);
		vTextView.setbTemLegenda(bTemLegenda);

		vTextView.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));
		vTextView.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

		// The legend sample is always "xxxx", whatever legend is passed in.
		float fTextSize = vTextView.calcRefitTextSize(
				"xxxx", // String legenda_maior,
				sTestTopText, // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		vTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		vTextView.setText(""); // por padrao, vazio
		vTextView.setTextColor(iCor_OutrosTextos);
		
		vTextView.setAutoSize(bAutoSize);

		// Visibility is decided last, so a view with an empty rect is still fully set up and only
		// hidden.
		vTextView.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_TrcTipo(Rect rect) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_TipoNumTrecho.setLayoutParams(ParamsGlobais);

		mText_TipoNumTrecho.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		// The legend changes with the test type, but the size is always fitted to "V999".
		if (Model.getPreferences().getOpTipoProva().isbOrganizador()) {
			mText_TipoNumTrecho.setLegendaText("TRC CONF");
		} else {
			mText_TipoNumTrecho.setLegendaText("TRC");
		}
		mText_TipoNumTrecho.setbTemLegenda(bTemLegenda);

		mText_TipoNumTrecho.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));
		mText_TipoNumTrecho.setLegendaFolgaAndSize(iLegendaFolga,
				iLegendaTextSize);

		float fTextSize = mText_TipoNumTrecho.calcRefitTextSize(
				"tp num trc", // String legenda_maior,
				"V999", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_TipoNumTrecho.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		mText_TipoNumTrecho.setTextColor(iCor_OutrosTextos);

		mText_TipoNumTrecho.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	private String getRelogioCronoSufixo() {
		String sOut;
		// The suffix follows the configured clock source each time it is read, so a change of
		// source only needs a refresh, not a full resize.
		if (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg()) {
			sOut = " ( BOX HPC )";
		} else {
			sOut = " ( DROID )";
		}

		return sOut;

	}

	public void Refresh_LegendaCronometro() {
		mText_Cronometrox.setLegendaText("CRONO" + getRelogioCronoSufixo());
	}

	// ----------------------------------------------------

	public void Resize_Cronometro(Rect rect) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_Cronometrox.setLayoutParams(ParamsGlobais);

		// The size sample is the configured time format, so changing the format needs another call
		// to this method.
		String sTextoUsado = Model.getPreferences().getOpCronoFormat().getStrBaseDigitos();
		mText_Cronometrox.setTextScaleX(1.1f);

		// The legend is set before the fit, so the sizing step sees the current legend text.
		Refresh_LegendaCronometro();

		mText_Cronometrox.setbTemLegenda(bTemLegenda);
		mText_Cronometrox.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));
		mText_Cronometrox.setLegendaFolgaAndSize(iLegendaFolga,
				iLegendaTextSize);

		float fTextSize = mText_Cronometrox.calcRefitTextSize(
				"crono", // String legenda_maior,
				sTextoUsado, // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		// Auto-size is turned off so the ticking value keeps the size fitted to the format sample.
		mText_Cronometrox.setAutoSize(false);
		mText_Cronometrox.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		mText_Cronometrox.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));
		mText_Cronometrox.setTextColor(GetCorClaraEscura(
				Model.getPreferences().getiCorCrono_CorClara(),
				Model.getPreferences().getiCorCrono_CorEscura()));

		mText_Cronometrox.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_KNav(Rect rect) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_KNav.setLayoutParams(ParamsGlobais);

		mText_KNav.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		// --

		mText_KNav.setTextColor(iCor_OutrosTextos);

		mText_KNav.setLegendaText("KNAV");
		mText_KNav.setbTemLegenda(bTemLegenda);
		mText_KNav.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));

		mText_KNav.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);
		mText_KNav.setTextScaleX(1.2f);

		// --

		float fTextSize = mText_KNav.calcRefitTextSize(
				"km", // String legenda_maior,
				"+99", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_KNav.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		mText_KNav.setText("");

		mText_KNav.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_KmIdeal(Rect rect) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_KmIdealx.setLayoutParams(ParamsGlobais);

		mText_KmIdealx.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		// This view alone takes its font from the preferences. The font is set before the fit, so
		// the fitted size is measured with it.
		mText_KmIdealx.setTypeface(libFont.getFontFromOpConfig("KmIdel",
				Model.getPreferences().getOpFontKmIdeal()));

		mText_KmIdealx.setTextColor(GetCorClaraEscura(
				Model.getPreferences().getiCorKmIdeal_CorClara(),
				Model.getPreferences().getiCorKmIdeal_CorEscura()));

		mText_KmIdealx.setLegendaText("KM IDEAL");
		mText_KmIdealx.setbTemLegenda(bTemLegenda);
		mText_KmIdealx.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));
		mText_KmIdealx.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);
		mText_KmIdealx.setTextScaleX(1.2f);

		float fTextSize = mText_KmIdealx.calcRefitTextSize(
				"km", // String legenda_maior,
				"99.999", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_KmIdealx.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		mText_KmIdealx.setText("");

		// Auto-size is on here, unlike the timer, so the value's size is not fixed at the fitted
		// one.
		mText_KmIdealx.setAutoSize(true);

		mText_KmIdealx.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_ImagesVels(Rect rect) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mFrame_Container_ImgVels.setLayoutParams(ParamsGlobais);

		// Child views of the container are placed in its own coordinates, so the background rect
		// starts at 0,0 and only takes the width and height of the screen rect. For a 300x100 rect
		// it is 0,0,300,100.
		Rect UiContainer_Fundo = new Rect(0, 0, rect.width(), rect.height());

		int iMetadeLarguraPai = UiContainer_Fundo.width() / 2;

		Rect RectPosToque_TrcAtual = new Rect(UiContainer_Fundo);
		RectPosToque_TrcAtual.right = RectPosToque_TrcAtual.left
				+ iMetadeLarguraPai;

		Rect RectPosToque_ProxTrecho = new Rect(UiContainer_Fundo);
		RectPosToque_ProxTrecho.left = RectPosToque_TrcAtual.right;

		// Each half is clamped to a square as tall as the container and pushed to the outer edge.
		// For 300x100 the halves 0..150 and 150..300 become 0..100 and 200..300, leaving the
		// middle 100..200 free for the reset image. When a half is no wider than it is tall,
		// nothing is clamped.
		if (RectPosToque_TrcAtual.width() > RectPosToque_TrcAtual.height())
			RectPosToque_TrcAtual.right = RectPosToque_TrcAtual.left
					+ RectPosToque_TrcAtual.height();

		if (RectPosToque_ProxTrecho.width() > RectPosToque_ProxTrecho
				.height())
			RectPosToque_ProxTrecho.left = RectPosToque_ProxTrecho.right
					- RectPosToque_ProxTrecho.height();

		FrameLayout.LayoutParams LayoutInt_VelTrc = LayoutUtil
				.NovoFrameLayout(RectPosToque_TrcAtual);
		img_TipoVelTrc.setLayoutParams(LayoutInt_VelTrc);

		// The text box height is 40% of the square's width, and it is centred vertically. For a
		// 100 wide square it is 40 high, with (100-40)/2 = 30 above it.
		double dAuxTamVelTrc = (RectPosToque_TrcAtual.width() * 0.4);
		int iTamCorrigidoDaVel = (int) dAuxTamVelTrc;

		int iDistanciaDoTopo = (RectPosToque_TrcAtual.height() - iTamCorrigidoDaVel) / 2;

		// A sixth of the width is trimmed from each side, so for a width of 100 the text spans
		// 16..84.
		int iDistanciaDaEsquerda = RectPosToque_TrcAtual.width() / 6;

		Rect RectPosTexto_VelTntAtual = new Rect(RectPosToque_TrcAtual);
		RectPosTexto_VelTntAtual.top += iDistanciaDoTopo;
		RectPosTexto_VelTntAtual.left += iDistanciaDaEsquerda;
		RectPosTexto_VelTntAtual.right -= iDistanciaDaEsquerda;
		RectPosTexto_VelTntAtual.bottom = RectPosTexto_VelTntAtual.top
				+ iTamCorrigidoDaVel;

		FrameLayout.LayoutParams LayoutPosToque_VelTntAtual = LayoutUtil
				.NovoFrameLayout(RectPosTexto_VelTntAtual);
		mText_VelTntAtual_DasImgs.setLayoutParams(LayoutPosToque_VelTntAtual);
		mText_VelTntAtual_DasImgs.setTextScaleX(1.1f);

		// A horizontal gap of 0 is passed, because the text box is already inset from the square's
		// sides.
		float fTextSize1 = mText_VelTntAtual_DasImgs.calcRefitTextSize("vel",
				"99", LayoutPosToque_VelTntAtual.width,
				LayoutPosToque_VelTntAtual.height, fFolgaTextVertical, 0, 1000);

		mText_VelTntAtual_DasImgs.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fTextSize1);
		mText_VelTntAtual_DasImgs.setTextColor(Color.BLACK);

		// --------

		FrameLayout.LayoutParams LayoutPosToque_VelProxTrecho = LayoutUtil
				.NovoFrameLayout(RectPosToque_ProxTrecho);
		img_TipoVelProximoTrecho.setLayoutParams(LayoutPosToque_VelProxTrecho);

		int iMenor = Math.min(RectPosToque_ProxTrecho.width(),
				RectPosToque_ProxTrecho.height());
		// The icon is padded by 10% of the square's shorter side on every edge, so a 100x100
		// square gets 10 px of padding.
		int iPadraIconeVel = (int) (iMenor * 0.1f);

		img_TipoVelProximoTrecho.setPadding(iPadraIconeVel, iPadraIconeVel,
				iPadraIconeVel, iPadraIconeVel);

		// The next-leg text uses 30% rather than 40%. For a 100 wide square this gives a box 30
		// high at 35..65, spanning 216..284 horizontally.
		double dAuxTamPrxSeg = (RectPosToque_ProxTrecho.width() * 0.3);
		int TamCorrigidoDaVel2 = (int) dAuxTamPrxSeg;

		int iDistanciaDoTopo2 = (RectPosToque_ProxTrecho.height() - TamCorrigidoDaVel2) / 2;

		int iDistanciaDaEsquerda2 = RectPosToque_ProxTrecho.width() / 6;

		Rect RectPosTexto_VelTntProximo = new Rect(RectPosToque_ProxTrecho);
		RectPosTexto_VelTntProximo.top += iDistanciaDoTopo2;
		RectPosTexto_VelTntProximo.left += iDistanciaDaEsquerda2;
		RectPosTexto_VelTntProximo.right -= iDistanciaDaEsquerda2;
		RectPosTexto_VelTntProximo.bottom = RectPosTexto_VelTntProximo.top
				+ TamCorrigidoDaVel2;

		FrameLayout.LayoutParams LayoutPosToque_VelProximo_Aux = LayoutUtil
				.NovoFrameLayout(RectPosTexto_VelTntProximo);
		mText_VelTntProximo_DasImgs
				.setLayoutParams(LayoutPosToque_VelProximo_Aux);

		float fTextSize2 = mText_VelTntProximo_DasImgs.calcRefitTextSize("velprox",
				"99", LayoutPosToque_VelProximo_Aux.width,
				LayoutPosToque_VelProximo_Aux.height, fFolgaTextVertical,
				0, 1000);

		mText_VelTntProximo_DasImgs.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fTextSize2);
		mText_VelTntProximo_DasImgs.setTextColor(Color.BLACK);

		// --------

		// LAYOUT DA IMAGEM: ZERAR NO COMPARADO -------------------------------------------------
		
		int iAltImg_ZerarNoComparado = (int)
			(
			  (UiContainer_Fundo.height() * 0.4f)
			)
			;
		
		int iImg_ZerarNoComparado_top = UiContainer_Fundo.top;
		
		Rect RectImgZeraNoComparado = new Rect();		
			RectImgZeraNoComparado.top = iImg_ZerarNoComparado_top;
			RectImgZeraNoComparado.left = (UiContainer_Fundo.centerX() - (iAltImg_ZerarNoComparado / 2));
			RectImgZeraNoComparado.right = (UiContainer_Fundo.centerX() + (iAltImg_ZerarNoComparado / 2));
			RectImgZeraNoComparado.bottom = (UiContainer_Fundo.top + iAltImg_ZerarNoComparado);
		
		FrameLayout.LayoutParams LayoutPosToqueImgZeram = 
			LayoutUtil.							
			NovoFrameLayout(RectImgZeraNoComparado) ;
		img_Zerar_No_Comparado.setLayoutParams(LayoutPosToqueImgZeram) ;
	
        if ( ! Model.getPreferences().getOpModoTrabalho().isbTemImagemZeramento())
		{
	        img_Zerar_No_Comparado.setVisibility(View.GONE);
		}

		// The border view covers the whole container and sits behind the two speed areas.
		FrameLayout.LayoutParams LayoutBordaTodoFundo = LayoutUtil
				.NovoFrameLayout(UiContainer_Fundo);
		mView_BordaImgVelsx.setLayoutParams(LayoutBordaTodoFundo);
		mView_BordaImgVelsx.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		mView_BordaImgVelsx.setVisibility(View.VISIBLE);
		
		//--
		
        img_Zerar_No_Comparado.setVisibility(View.VISIBLE);
        mText_VelTntProximo_DasImgs.setVisibility(View.VISIBLE);
        img_TipoVelProximoTrecho.setVisibility(View.VISIBLE);
        mText_VelTntAtual_DasImgs.setVisibility(View.VISIBLE);
        img_TipoVelTrc.setVisibility(View.VISIBLE);
		
        // - - - 
        
		mFrame_Container_ImgVels.setVisibility(TelaAux
				.Visivel(btemTamanhoView));

	}

}
