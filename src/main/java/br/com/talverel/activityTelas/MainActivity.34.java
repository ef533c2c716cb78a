/*
 * Draws the main navigation screen on every refresh tick by copying values from the shared static
 * RegDados into the static TelaUIRam views, skipping any widget whose rectangle in Rc is empty.
 * The same refresh also voices road-book countdowns, handles the auto lap, sends a status packet
 * to the pilot kit, and keeps the road-book list adapters pointed at the current reference.
 * RegDados carries one-shot event flags that several blocks read in turn. Those flags are cleared
 * only at the very end of the refresh, so every block that reads an event must run before that
 * final clear. Two helpers format the segment label and route a screen click to the configured
 * function.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.VwTotLib.EnumTipoEstadoBlue;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Estados.EstadoUtils;
import br.com.talverel.appTotemBase.TelaUtil.RefreshUtil;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.autoLap.EnumAutoLapEstagio;
import br.com.talverel.appTotemBase.autoLap.TRegAutoLap;
import br.com.talverel.appTotemBase.bean.EnumEstadoAberturaPlanilha;
import br.com.talverel.appTotemBase.bean.TRegLargadaAbrirRBDDados;
import br.com.talverel.appTotemBase.bloqTela.TBloqTelaController;
import br.com.talverel.appTotemBase.calculos.EnumFaixaDist;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.TRegKitPacote;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumProgBarKmRegressivo;
import br.com.talverel.cteIniFile.EnumSomPulaRef;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.cteIniFile.EnumVozKmRegrQuaisRefs;
import br.com.talverel.cteIniFile.EnumVozKmRegrTipo;
import br.com.talverel.hodom.EnumOrigemEventoPosMudaTrecho;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumOrigemSom;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libSom.TRegSom;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.libgps.R;
import br.com.talverel.packFormatacoes.EnumHMSC;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.EvoUtils;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.pakLayout.RectUtil;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.SomRefDir;
import br.com.talverel.roadBook.ArqMrkVoz.TRegMarcacaoManual;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;
import java.util.ArrayList;

/**
 * The activity owns the road-book controller, the lock-screen controller and the list adapters,
 * and shares its screen model through static fields so that code outside the instance can reach
 * them.
 */
public class MainActivity extends Activity
{
  /**
   * The in-memory road-book list adapter. It may be null; every use in the refresh is guarded by a
   * null check.
   */
  private ListaRoadBookAdapter RoadBookRamAdapter;
  /**
   * The cursor-based road-book adapter. It may be null, and it is updated alongside
   * RoadBookRamAdapter for the reference, transition and receptive-object positions.
   */
  private RBECustomCursorAdapter customAdapterRBE;

  /**
   * Rectangles of the current layout. Each display block in the refresh first checks its rectangle
   * with RectUtil.Vazio_Dummy and skips the widget when that rectangle is empty.
   */
  private static TRegTelaRects Rc;
  /**
   * Shared navigation data that the refresh reads. Its event flags stay set until
   * LimpaTodosEventos runs at the end of the refresh.
   */
  public static TRegDados RegDados;
  public static TelaUIRam UiVw;
  public static HodomController mHodomControl;
  /**
   * Guard for REFRESH_TUDO_ExecucaoDireta: until this is true, every refresh request returns
   * immediately without touching the views.
   */
  public static boolean bOnCreateFinalizado=false;
  /**
   * Together with the isbZoomVelZonaRadar preference, this gates the radar block. When either one
   * is false, the radar popup is forced to GONE on every refresh.
   */
  public static boolean DIRETIVA_TEM_ZOOM_GRANDE_DE_RADAR=false;
  /**
   * When false, the radar switch still sets popup visibility, but the speed sign image and its
   * text are never updated.
   */
  public static boolean DIRETIVA_REFRESH_PLACA_IMAGEM_VEL=false;
  /**
   * The shared editor dialog. The auto lap block writes the remaining distance into it, but only
   * while it is the visible editor with the auto lap wait ID.
   */
  private static DlgEdtCustom edtCustomMain=null;

  private TBloqTelaController BloqTelaControl;
  private RoadBookController RB;
  private BmpCtes mBmpCtes;

  /**
   * Scratch fields for the voice countdown block; they are overwritten on every refresh before use
   * and carry nothing between calls.
   */
  boolean bFaixaValidaTemp;
  boolean bPorDistanciaTemp;
  String strFaixaAcabouEntrarDescricaoTemp;
  
  /**
   * Holds the auto lap border index that is pushed to RoadBookRamAdapter, with -1 meaning no
   * border; it is reset to -1 on each refresh.
   */
  int iAux;
  
  /**
   * State of the road-book opening panel: its stage, CMP_ID, category, color index, name and start
   * and opening times, all read by the panel block of the refresh.
   */
  TRegLargadaAbrirRBDDados RegLargadaAbrirRBDDados=new TRegLargadaAbrirRBDDados();

  /**
   * Auto lap state. Its stage decides whether the refresh tracks the distance to the border
   * reference and whether a border index is shown in the list.
   */
  private TRegAutoLap RegAutoLap=new TRegAutoLap();


  /**
   * Runs the whole screen refresh in one synchronized pass, so two refreshes can never interleave
   * their reads of the event flags with the final clear. The early returns before the last block
   * leave the flags set. The blocks run in order: basic speed and hodometer, the road-book opening
   * panel, timers and distances, radar, progress bars, segment speeds, the kit packet, segment and
   * reference events, the road-book list, icons and voice. Finally the segment flags are reset and
   * all events are cleared.
   */
  public synchronized void REFRESH_TUDO_ExecucaoDireta(int iTipoRefresh) throws Exception
    { 
      // Refreshes that arrive before creation has finished are dropped instead of touching views
      // that may not exist yet.
      if(!bOnCreateFinalizado) return;
  
      if(VerificaSeRecusaPedidoRefresh(iTipoRefresh))  return;
    
      
      // Velocidade INSTANTANEA
      // =========== 
      
      if(!RectUtil.Vazio_Dummy(Rc.RectVelInst))
      {
    	  // Instantaneous speed is refreshed before the early returns below, so it stays live in
    	  // every work mode.
    	  RefreshUtil.RefreshTela_VelInstantanea(UiVw.mText_VelInst, RegDados.getiVelInst());	  
      }
      // ===========  
      
      RefreshUtil.RefreshHodomQualquer(UiVw.mText_HodomGPS, RegDados.getRegTrcKmAparente().getiKmAparente(), Model.getPreferences().getOpKmGPSFormat());
               
      // =======
      if(Model.getPreferences().getOpModoTrabalho().isbHodomDigitalSimples()) return;
      // =======
     
      // =======      
      if(Model.getPreferences().getOpModoTrabalho().isbTemAvisoRegressivoLargada() && Model.getPreferences().getOpTipoProva().equals(EnumTipoProva.CTE_PROVA_REGULARIDADEx))
      {
        // The start countdown voice runs only in regularity events whose work mode has the start
        // warning. Any exception it throws is discarded, so a voice failure never stops the rest
        // of the screen from refreshing.
        try{AvisaVozRegressivoLargadaSePrecisarX();} catch (Exception  e) {}
         
      }
      // =======
      
      // ===========
      if(!RectUtil.Vazio_Dummy(Rc.RectStatus_GPS_Statusx)) RefreshTela_GPSStatus_ExecucaoDireta();
      // ===========
      
      if(!RectUtil.Vazio_Dummy(Rc.RectRelogio)) UiVw.mText_Relogio.setText(FormataNavTotem.strHoraRelogio_As_Config(RegDados.getRegTime().getiHoraRelogioCent()));

      // ====== ABERTURA RBD
      int iHoraRelogioCent=RegDados.getRegTime().getiHoraRelogioCent(); 
      // The clock is read once and the same value is passed here and to the panel below, so the
      // evaluation and the displayed countdown refer to the same instant.
      avaliaEstadoDaAberturaRBD(iHoraRelogioCent); 
      
      // Only while the opening panel is visible does the refresh choose one of three looks. The
      // look is red with a single message when the GPS box is not connected. It is also red while
      // the opening state is idle and not initialized. Otherwise the panel is tinted by category
      // with all five cells shown.
      if(UiVw.mFrame_Container_AberturaRBD.getVisibility()==View.VISIBLE)
      {
        // The disconnected check comes first, so a lost connection hides the time cells even when
        // the opening data is fully set up.
        if(!mHodomControl.getBlueSNS().isBlueTudoOkEConectado())
        {
          UiVw.mtext_AberturaRBD_Mensagem_Falta.setText("Nano Box GPS desconectado");
          int iCorFundo=getResources().getColor(R.color.vermelho_claro); 
          int iCorFundoCelula=getResources().getColor(R.color.vermelho_dialog_1);
          
          UiVw.mFrame_Container_AberturaRBD.setBackgroundColor(iCorFundo);
          UiVw.mtext_AberturaRBD_Mensagem_Falta.setBackgroundColor(iCorFundoCelula);
          
          UiVw.vtf_AberturaRBD_HoraDoDia.setVisibility(View.GONE);
          UiVw.vtf_AberturaRBD_Cmp.setVisibility(View.GONE);
          UiVw.vtf_AberturaRBD_Categoria.setVisibility(View.GONE);
          UiVw.vtf_AberturaRBD_HoraAbreRBD.setVisibility(View.GONE);
          UiVw.vtf_AberturaRBD_HoraLargada.setVisibility(View.GONE);
          
        } else if (RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha.equals(EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_IDLE_NAOFOI_INICIALIZADO))
        {
          // "cmp id" ainda nao definido
          if(RegLargadaAbrirRBDDados.CMP_ID==-1)
          {
            // A CMP_ID of -1 marks that no entry matched this box. The message therefore quotes
            // the box's getiNSCpuK22 value and keeps only the time-of-day cell visible.
            UiVw.mtext_AberturaRBD_Mensagem_Falta.setText("NS"+mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSCpuK22()+" Nano Box GPS n\u00e3o encontrado na lista.");
            UiVw.vtf_AberturaRBD_HoraDoDia.setVisibility(View.VISIBLE);
          } else
          {
            
            UiVw.mtext_AberturaRBD_Mensagem_Falta.setText("Sistema n\u00e3o inicializado");
            UiVw.vtf_AberturaRBD_HoraDoDia.setVisibility(View.GONE);
          }
          
          int iCorFundo=getResources().getColor(R.color.vermelho_claro); 
          int iCorFundoCelula=getResources().getColor(R.color.vermelho_dialog_1); 
          UiVw.mFrame_Container_AberturaRBD.setBackgroundColor(iCorFundo);
          UiVw.mtext_AberturaRBD_Mensagem_Falta.setBackgroundColor(iCorFundoCelula);
          
          UiVw.vtf_AberturaRBD_Cmp.setVisibility(View.GONE);
          UiVw.vtf_AberturaRBD_Categoria.setVisibility(View.GONE);
          UiVw.vtf_AberturaRBD_HoraAbreRBD.setVisibility(View.GONE);
          UiVw.vtf_AberturaRBD_HoraLargada.setVisibility(View.GONE);
          
        } else
        {
          UiVw.vtf_AberturaRBD_HoraDoDia.setVisibility(View.VISIBLE);
          UiVw.vtf_AberturaRBD_Cmp.setVisibility(View.VISIBLE);
          UiVw.vtf_AberturaRBD_Categoria.setVisibility(View.VISIBLE);
          UiVw.vtf_AberturaRBD_HoraAbreRBD.setVisibility(View.VISIBLE);
          UiVw.vtf_AberturaRBD_HoraLargada.setVisibility(View.VISIBLE);
          

          // Cell values: the time of day uses the configured clock format, and the start and
          // opening times use strHMS. The opening time comes from getiHoraAberturaRoadBookCent,
          // not from a field.
          UiVw.vtf_AberturaRBD_HoraDoDia.setText(FormataNavTotem.strHoraRelogio_As_Config(iHoraRelogioCent));
          
          UiVw.vtf_AberturaRBD_HoraLargada.setText(FormataNavTotem.strHMS( RegLargadaAbrirRBDDados.iHoraLargadaCent));
          
          UiVw.vtf_AberturaRBD_Cmp.setText(RegLargadaAbrirRBDDados.CMP_ID+"");
          UiVw.vtf_AberturaRBD_Categoria.setText(RegLargadaAbrirRBDDados.strCategAbreviado);
          

          UiVw.vtf_AberturaRBD_HoraAbreRBD.setText(FormataNavTotem.strHMS(RegLargadaAbrirRBDDados.getiHoraAberturaRoadBookCent()));

          // Once the clock has passed the opening time, an error message replaces the countdown.
          // Before that, the message shows the remaining time, with the competitor name and a
          // comma in front when strSomenteNome is not empty.
          if(RegLargadaAbrirRBDDados.isDeuHoraAberturaRBD(iHoraRelogioCent))
          {
            UiVw.mtext_AberturaRBD_Mensagem_Falta.setText("Ops, algo deu errado. HrDia > HrAberturaRBD. Procure ajuda da organiza\u00e7\u00e3o");
          } else
          {
            String strFaltam=FormataNavTotem.strHMS(RegLargadaAbrirRBDDados.getiFaltaParaAbrirCent(iHoraRelogioCent));  
            String strAbreRBE=strFaltam+" para a abertura do Road Book";
            
            if(!StringUtilTotem.StringVazia(RegLargadaAbrirRBDDados.strSomenteNome))
            {
              strAbreRBE=RegLargadaAbrirRBDDados.strSomenteNome+", "+strAbreRBE;
            }
            UiVw.mtext_AberturaRBD_Mensagem_Falta.setText(strAbreRBE);
          }
          
          // Orange is the default, so any iCorDaCategoria outside 0 to 6 keeps orange. For
          // example, 2 or 5 gives the azul pair, 3 or 6 gives the verde pair, and 7 falls through
          // the switch and stays orange.
          int iCorFundo=getResources().getColor(R.color.laranja); 
          int iCorFundoCelula=getResources().getColor(R.color.laranja_dialog1); 
            
          switch(RegLargadaAbrirRBDDados.iCorDaCategoria)
          {
            case 0:
            case 1:
            case 4: 
            {
              iCorFundo=getResources().getColor(R.color.laranja); 
              iCorFundoCelula=getResources().getColor(R.color.laranja_dialog1); 
            }
            break;
  
            case 2:
            case 5:  
            {
              iCorFundo=getResources().getColor(R.color.azul_claro); 
              iCorFundoCelula=getResources().getColor(R.color.azul_dialog1); 
            }
            break;
  
            case 3:
            case 6:  
            {
              iCorFundo=getResources().getColor(R.color.verde_claro); 
              iCorFundoCelula=getResources().getColor(R.color.verde_dialog_1); 
            }
            break;
          }
            
            
          // The whole frame gets the lighter color and every cell gets the darker pair color, so
          // the message cell always matches the category tint.
          UiVw.mFrame_Container_AberturaRBD.setBackgroundColor(iCorFundo);
          UiVw.vtf_AberturaRBD_HoraDoDia.setBackgroundColor(iCorFundoCelula);
          UiVw.vtf_AberturaRBD_Cmp.setBackgroundColor(iCorFundoCelula);
          UiVw.vtf_AberturaRBD_Categoria.setBackgroundColor(iCorFundoCelula);
          UiVw.vtf_AberturaRBD_HoraAbreRBD.setBackgroundColor(iCorFundoCelula);
          UiVw.vtf_AberturaRBD_HoraLargada.setBackgroundColor(iCorFundoCelula);
          UiVw.mtext_AberturaRBD_Mensagem_Falta.setBackgroundColor(iCorFundoCelula);
        }
      }
      
      // Cronometro
      if(!RectUtil.Vazio_Dummy(Rc.RectCronometrox))
      {
        // A chronometer value of -10 is shown as the literal text "n.e." instead of being
        // formatted.
        if(RegDados.getRegTime().getiCronoCent()==-10)
        {
          UiVw.mText_Cronometrox.setText("n.e.");
        } else if(RegDados.getRegTime().isbJaLargou())
        {
          // After the start, the chronometer counts up in plain HMS. Before the start, the same
          // value is formatted with the rounded regressive mode.
          UiVw.mText_Cronometrox.setText(FormatacoesUtils.strHMSC(RegDados.getRegTime().getiCronoCent(), EnumHMSC.opHMS));
        } else
        {
          UiVw.mText_Cronometrox.setText(FormatacoesUtils.strHMSC(RegDados.getRegTime().getiCronoCent(), EnumHMSC.opHMS_REGRESSIVO_Arred));
        }
      }
      
      // Hodometro - TOTAL (acumulado ou hodometro total da prova).
      // ___________________ 
      if(!RectUtil.Vazio_Dummy(Rc.RectKmAcumuldo))
      {
        // The accumulated hodometer is a double and is cast to int for display, so any fractional
        // part is dropped.
        RefreshUtil.RefreshHodomQualquer(UiVw.mText_KmAcumuldo, (int) RegDados.getdHodomAcumulado(), Model.getPreferences().getOpKmGPSFormat());
      }
  
      // ___________________
      if(!RectUtil.Vazio_Dummy(Rc.RectTNav))
      { 
        RefreshUtil.Refresh_TNav(UiVw.mText_TNav, UiVw.TNavGrafico ,RegDados.getRegTNav_HISTERESE() );
      }
        
      // This runs for every refresh, whatever the layout, because it decides the TNav sign and
      // color from the hysteresis record. Passing the forced-refresh flag lets it redraw even when
      // the value has not changed.
      RefreshUtil.CalcTNavComSinal_SetaCorControleTNav_SePrecisar(RegDados.getRegEventos().isbRefreshForcado(), RegDados, UiVw,Rc,RegDados.getRegTNav_HISTERESE().getiTNavSemSinalCent(), RegDados.getRegTNav_HISTERESE().isbTNavAtrasado());
      
    // The segment type and number field is refreshed through the helper, using the apparent
    // segment index rather than the current segment's own index.
    RefreshCampo_TrcTipoENum(RegDados.getRegTrcAtual(), RegDados.getRegTrcKmAparente().getiIndTrcAparente());

      // ------  
      if (!RectUtil.Vazio_Dummy(Rc.RectKmFinaldoTrecho)) 
      {
        // Segments whose getTipo returns 2 show the text "NTR" in the final km field instead of a
        // distance.
        if(RegDados.getRegTrcAtual().getTipo()==2)
        {
            UiVw.mText_KmFinal.setText("NTR");
        }          
        else
        {
            RefreshUtil.RefreshHodomQualquer(UiVw.mText_KmFinal, RegDados.getRegTrcAtual().getKf(), Model.getPreferences().getOpKmGPSFormat());
        }
      }
    
      
      if (!RectUtil.Vazio_Dummy(Rc.RectRegrProxTrc)) 
      {
        RefreshUtil.RefreshHodomQualquerComInteiro(UiVw.mText_KmRegrProxTrc, RegDados.getiKmRegrFinalTRC(),Model.getPreferences().getOpKmRegressivoFormat());
      }

      // ======= Zona de radar
      if (Model.getPreferences().isbZoomVelZonaRadar() && DIRETIVA_TEM_ZOOM_GRANDE_DE_RADAR)
      {
        // The radar block depends on the reference list and on the next-radar index, and either
        // lookup can fail. The whole block is therefore wrapped, and a failure is only logged with
        // both indices, leaving the rest of the refresh untouched.
        try
        { 
          if(FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox())
          {
            if (!RectUtil.Vazio_Dummy(Rc.RectRadarFrameCompletox))
            {
    	    	RefreshUtil.RefreshHodomQualquerComInteiro(UiVw.mText_Radar_Km_Regressivo, RegDados.getiKmRegrProximoRadar(), Model.getPreferences().getOpKmRegressivoFormat());
    	    	
    	    	Lg.LoggerCONTROL(true, 2, 2, "TELA_RADAR", "=========Regr ZR = " + RegDados.getiKmRegrProximoRadar() + " / RefDaVez=" + ((TRegRef) LibERoadFacade.getListaRefs().get(RegDados.getiIndiceRefAtual())).getOpTipoDeRefDentroDaZonaDeRadar() );
                
    	        boolean bZRVisivel=false; 
    	        int iVelZonaRadar=0; 
    	    	
    	        // The popup and speed depend on where the current reference lies within the radar
    	        // zone. For CTE_ZR_REF_INICIOx, the popup shows only when the regressive distance
    	        // to the next reference is exactly 0. For a speed change, it shows the new speed
    	        // at 0 and the previous one before that. For the middle and end of the zone, it
    	        // always shows the reference's speed. Any other type leaves the defaults: hidden
    	        // sign and speed 0.
    	        switch(((TRegRef) LibERoadFacade.getListaRefs().get(RegDados.getiIndiceRefAtual())).getOpTipoDeRefDentroDaZonaDeRadar())
    	        {
    	          case CTE_ZR_REF_INDEFINIDO:
    	          {
    	        	// For an undefined position, the speed is read from the next radar start, but
    	        	// the popup stays hidden. The index must be above 0, so both 0 and -1 leave
    	        	// bZRVisivel false.
    	        	if(RegDados.getiIndiceProximoInicioRadar_PodeSerMenosHum()>0)
    	        	{
    	        	  iVelZonaRadar=((TRegRef) LibERoadFacade.getListaRefs().get(RegDados.getiIndiceProximoInicioRadar_PodeSerMenosHum())).getiVelZRx();  
                      bZRVisivel=true;
                      UiVw.mFrame_Container_Radar_Popup.setVisibility(View.GONE);    		
    	        	} else
    	        	{
    	        	  bZRVisivel=false;
    	              UiVw.mFrame_Container_Radar_Popup.setVisibility(View.GONE);    		
    	        	}
    	          }
    	          break;
    	            
    	          case CTE_ZR_REF_INICIOx:
    	          {
    	        	if(RegDados.getiKmRegrProxRef()==0)
    	        	{
    	              iVelZonaRadar=((TRegRef) LibERoadFacade.getListaRefs().get(RegDados.getiIndiceRefAtual())).getiVelZRx();
    	              bZRVisivel=true;
    	              UiVw.img_RadarVel.setBackgroundColor(0);
    	              UiVw.mFrame_Container_Radar_Popup.setVisibility(View.VISIBLE);    		
    	        	} else
    	        	{
    	        	  bZRVisivel=false;
    	              UiVw.mFrame_Container_Radar_Popup.setVisibility(View.GONE);    		
    	        	}
    	          }
    	          break;
    	  
    	          case CTE_ZR_REF_CHANGE_VEL:
    	          {
    	        	if(RegDados.getiKmRegrProxRef()==0)
	        	    {
	        	    	// VEL *nova* 
	                    iVelZonaRadar=((TRegRef) LibERoadFacade.getListaRefs().get(RegDados.getiIndiceRefAtual())).getiVelZRx();
	                    bZRVisivel=true;
	                    UiVw.img_RadarVel.setBackgroundColor(0);
	                    UiVw.mFrame_Container_Radar_Popup.setVisibility(View.VISIBLE);    		
	        	    }
	        	    else
	        	    {
	        	    	// VEL *antiga/anterior* 
	        	    	UiVw.img_RadarVel.setVisibility(View.VISIBLE);
               	        iVelZonaRadar=((TRegRef) LibERoadFacade.getListaRefs().get(RegDados.getiIndiceRefAtual())).getiVelZRRefAnterior();
               	        bZRVisivel=true;
               	        UiVw.img_RadarVel.setBackgroundColor(0);
  	                    UiVw.mFrame_Container_Radar_Popup.setVisibility(View.VISIBLE);    		
	        	    }
    	          }
                  break;
    	          
    	          case CTE_ZR_REF_MEIO:  
    	          {
    	            iVelZonaRadar=((TRegRef) LibERoadFacade.getListaRefs().get(RegDados.getiIndiceRefAtual())).getiVelZRx();
    	          	bZRVisivel=true;
                    UiVw.img_RadarVel.setBackgroundColor(0);
    	            UiVw.mFrame_Container_Radar_Popup.setVisibility(View.VISIBLE);    		
    	          }
                  break;
   
    	          case CTE_ZR_REF_FIM:
    	          {
    	            iVelZonaRadar=((TRegRef) LibERoadFacade.getListaRefs().get(RegDados.getiIndiceRefAtual())).getiVelZRx();
    	            bZRVisivel=true;
                    UiVw.img_RadarVel.setBackgroundColor(0);
    	            UiVw.mFrame_Container_Radar_Popup.setVisibility(View.VISIBLE);    		
    	          }
                  break;
    	        }
    	    
    	        // Both flags must hold before the speed sign is updated. The popup's visibility
    	        // has already been set by the switch either way.
    	        if(DIRETIVA_REFRESH_PLACA_IMAGEM_VEL)
    	        if(bZRVisivel)
    	        {
    		      Lg.LoggerCONTROL(true, 3, 2, "TELA_RADAR", "Setou V image para iZRLocal="+iVelZonaRadar+ " getiIndiceRefAtual="+RegDados.getiIndiceRefAtual() + " / getiIndiceProximoInicioRadar="+RegDados.getiIndiceProximoInicioRadar_PodeSerMenosHum());
                  UiVw.img_RadarVel.setVisibility(View.VISIBLE);
                  UiVw.mText_radar_de_fato.setText(""+iVelZonaRadar);
                
    	        }
            }
          }
        }
        catch (Exception e) 
        {
      	  	Lg.LoggerCONTROL(true, 4, 2, "TELA_RADAR", "PANE ZR TELA = "+e.getMessage()+" getiIndiceRefAtual="+RegDados.getiIndiceRefAtual() + " / getiIndiceProximoInicioRadar="+RegDados.getiIndiceProximoInicioRadar_PodeSerMenosHum());
        }
      } else
      {
        // When zoomed radar is off, the popup is hidden on every refresh, so no stale popup
        // survives a settings change.
        UiVw.mFrame_Container_Radar_Popup.setVisibility(View.GONE);    		
      }
      
      if(!RectUtil.Vazio_Dummy(Rc.RectRegrProxRefx))
      { 
    	RefreshUtil.RefreshHodomQualquerComInteiro(UiVw.mText_KmRegrProxRefx, RegDados.getiKmRegrProxRef(), Model.getPreferences().getOpKmRegressivoFormat());
      }
      // ------
          
        
      if(!RectUtil.Vazio_Dummy(Rc.RectComboRegrProxRef))
      {
    	RefreshUtil.RefreshHodomQualquerComInteiro(UiVw.mText_Combo_RegressivoComBarra, RegDados.getiKmRegrProxRef(), Model.getPreferences().getOpKmRegressivoFormat()); 
      }
      

      // The regressive distance to the next PC (getiKmRegrProxPC) uses the regressive format, like
      // the other countdown fields.
      if(!RectUtil.Vazio_Dummy(Rc.RectORG_KmRegrProxPC)) 
      {
        RefreshUtil.RefreshHodomQualquerComInteiro(UiVw.mText_KmRegrProxPC, RegDados.getiKmRegrProxPC(),Model.getPreferences().getOpKmRegressivoFormat());
      }
      
      // ____________________________________________
      if(FlavorUtils.isSoftOrganizadorx())
      { 
        // These three fields exist only in the organizer flavor. They show the conference error,
        // the survey hodometer and the measured average speed.
        if(!RectUtil.Vazio_Dummy(Rc.RectORG_ErroKmConferencia))
        {
          UiVw.mText_ErroKmConferencia.setText(""+RegDados.getiDeltaKmConf_x_KmReal());
        }
      
        
        if(!RectUtil.Vazio_Dummy(Rc.RectORG_KmLevantamento))
        {
          RefreshUtil.RefreshHodomQualquer(UiVw.mText_KmLevantamento, RegDados.getRegTrcKmAparenteLevantamento().getiKmAparente(), Model.getPreferences().getOpKmGPSFormat());
        }
      
        
        if(!RectUtil.Vazio_Dummy(Rc.RectORG_VelMediaMedida))
        {
          UiVw.mText_VelMediaMedida.setText(RegDados.getStrVelMediaMedida()); 
        }
      }
      // =========== 

      if(!RectUtil.Vazio_Dummy(Rc.RectComboRegrProxRef)) 
      {
        boolean bAvisoRegressivoPodePiscar=false;
        
        int iKmRegrProxRef = RegDados.getiKmRegrProxRef();
        // The marker blinks only when the regressive distance is inside the progress range and
        // still positive, and the preference allows blinking. For example, with a start value of
        // 500: a regressive of 120 gives 380 > 0 and blinks, 0 does not blink, and 600 gives -100
        // and does not blink.
        if(Model.getPreferences().getiKmValueInicialProgBarKmRegressivo()-iKmRegrProxRef>0)
        if(iKmRegrProxRef>0)
        {
          if(Model.getPreferences().getOpComboRegrTipoMarcacao().isbPodePiscar())
          bAvisoRegressivoPodePiscar=true;
        }
        
        if(bAvisoRegressivoPodePiscar)      
        {
          // The blinking look is produced by setting the PANE state on the marker image; the OK
          // state stops it.
          UiVw.img_Combo_Marcacao.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_PANE);  // seta liga
        }
        else
        {
          UiVw.img_Combo_Marcacao.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_OK);   
        }
      }
        
      // ------------
      if(!RectUtil.Vazio_Dummy(Rc.RectRegrProxRefBarraGrafica))
      {
        int iKmRegrProxRef = RegDados.getiKmRegrProxRef();
        int iKmValueInicialProgBarKmRegressivo = Model.getPreferences().getiKmValueInicialProgBarKmRegressivo();
        // Bar position is the distance already covered toward the next reference. For example, a
        // start value of 500 and a regressive of 120 give position 380 within the range 0 to 500.
        // A regressive larger than the start value gives a negative position, which is passed
        // through as is.
        int iKmOkProgBar = iKmValueInicialProgBarKmRegressivo - iKmRegrProxRef;


        if(iKmOkProgBar>0)
        {
          if(iKmRegrProxRef>0)
          {
            UiVw.mProgressBar_RegrProxRefx.setPosition_E_Limites(iKmOkProgBar,0,iKmValueInicialProgBarKmRegressivo,false);                              
          } else
          {
            UiVw.mProgressBar_RegrProxRefx.setPosition_E_Limites(iKmOkProgBar,0,iKmValueInicialProgBarKmRegressivo,false);
          }
        }
        else
        {
          UiVw.mProgressBar_RegrProxRefx.setPosition_E_Limites(iKmOkProgBar,0,iKmValueInicialProgBarKmRegressivo,false);
        } 
      }
      // ------------
      
      // ------------
      if(!RectUtil.Vazio_Dummy(Rc.RectComboRegrProxRef))
      {
        int iKmRegrProxRef = RegDados.getiKmRegrProxRef();
        int iKmValueInicialProgBarKmRegressivo = Model.getPreferences().getiKmValueInicialProgBarKmRegressivo();
        int iKmOkProgBar = iKmValueInicialProgBarKmRegressivo - iKmRegrProxRef;


        if(iKmOkProgBar>0)
        {
          if(iKmRegrProxRef>0)
          {
            UiVw.mProgressBar_ComboRegressivoComBarrax.setPosition_E_Limites(iKmOkProgBar,0,iKmValueInicialProgBarKmRegressivo,false);                              
            // The combo bar is kept in two widgets: the custom bar gets position and limits in one
            // call, and the Android ProgressBar gets its max before its progress.
            UiVw.mProgressBar_ComboRegressivoComBarraDroid.setMax(iKmValueInicialProgBarKmRegressivo);
            UiVw.mProgressBar_ComboRegressivoComBarraDroid.setProgress(iKmOkProgBar);      
          } else
          {
            UiVw.mProgressBar_ComboRegressivoComBarrax.setPosition_E_Limites(iKmOkProgBar,0,iKmValueInicialProgBarKmRegressivo,false);
            UiVw.mProgressBar_ComboRegressivoComBarraDroid.setMax(iKmValueInicialProgBarKmRegressivo);
            UiVw.mProgressBar_ComboRegressivoComBarraDroid.setProgress(iKmOkProgBar);      
          }
        }
        else
        {
          UiVw.mProgressBar_ComboRegressivoComBarrax.setPosition_E_Limites(iKmOkProgBar,0,iKmValueInicialProgBarKmRegressivo,false);
          UiVw.mProgressBar_ComboRegressivoComBarraDroid.setMax(iKmValueInicialProgBarKmRegressivo);
          UiVw.mProgressBar_ComboRegressivoComBarraDroid.setProgress(iKmOkProgBar);      
        } 
      }
      // --------
          
      // Imagem de velocidade
     if(!RectUtil.Vazio_Dummy(Rc.RectImgVels))
     {
       // The speed images and their label both depend on RectImgVels. The image update comes first
       // and the text is set right after it.
       UpdateTelaImagemVelTNTTrechoAtual(RegDados.getRegTrcAtual());
     }
    
     if(!RectUtil.Vazio_Dummy(Rc.RectImgVels))
     {
    	UiVw.mText_VelTntAtual_DasImgs.setText(strTipoTrechoComVelOuDLNT(RegDados.getRegTrcAtual())); 
     }
     
     if(!RectUtil.Vazio_Dummy(Rc.RectVelTntAtual_SohTexto))
     {
         UiVw.mText_VelTntAtual_SohTexto.setText(strTipoTrechoComVelOuDLNT(RegDados.getRegTrcAtual()));
     }

     // With no next segment, both next-segment texts are blanked. The next-segment image update
     // still runs with a null next segment.
     if(RegDados.getRegTrcProx()==null)
     {
    	if(!RectUtil.Vazio_Dummy(Rc.RectVelTntProximo_SohTexto))
        {
            UiVw.mText_VelTntProximo_SohTexto.setText("");
        }
      
        if(!RectUtil.Vazio_Dummy(Rc.RectImgVels))
        {
          UpdateTelaImagemVelTNTProximoTrecho(RegDados.getRegTrcAtual(), RegDados.getRegTrcProx());	
          UiVw.mText_VelTntProximo_DasImgs.setText("");
        }
         
     } else
     {
    	if(!RectUtil.Vazio_Dummy(Rc.RectImgVels))
    	{
          UpdateTelaImagemVelTNTProximoTrecho(RegDados.getRegTrcAtual(), RegDados.getRegTrcProx());
          UiVw.mText_VelTntProximo_DasImgs.setText(strTipoTrechoComVelOuDLNT(RegDados.getRegTrcProx())); 
    	}
        if(!RectUtil.Vazio_Dummy(Rc.RectVelTntProximo_SohTexto))
        {
          UiVw.mText_VelTntProximo_SohTexto.setText(strTipoTrechoComVelOuDLNT(RegDados.getRegTrcProx()));
        }
        
     }
      
    // =========== 
    if(!RectUtil.Vazio_Dummy(Rc.RectTmpTestanteFinalTrcx))
    {
      UiVw.mText_TmpRegrProxTrcx.setText(RegDados.getStrTmpRegrFinalTrc());
    }
    
    
    if(!RectUtil.Vazio_Dummy(Rc.RectTmpProxRef))
    {
      UiVw.mText_TmpRegrProxRef.setText(RegDados.getStrTmpRegrProxRef());
    }

    
    if(!RectUtil.Vazio_Dummy(Rc.RectKmIdeal))
    {
      RefreshUtil.RefreshHodomQualquer(UiVw.mText_KmIdealx, RegDados.getRegTrcKmAparenteNavegComparada().getiKmAparente(),Model.getPreferences().getOpKmIdealFormat());
    }
 
    if(!RectUtil.Vazio_Dummy(Rc.RectKmVeiculo))
    {  
      RefreshUtil.RefreshHodomQualquer(UiVw.mText_KmVeiculo, RegDados.getiKmOriginalVeiculoAparente(),Model.getPreferences().getOpKmVeiculoFormat());
    }
    
    
    if(!RectUtil.Vazio_Dummy(Rc.RectKNav))
    {
      UiVw.mText_KNav.setText(RegDados.getStrKNav());
    }
      
      // ===========
      if(Model.getPreferences().isDroidPiloto_RB_ou_NUM_Com_Origem_Outro_Android_Cfg())
      {
        // The per-second ahead/behind beep follows the internal Android second tick when this
        // device takes its road book or number from another Android device. Otherwise it follows
        // the normal second tick.
        if(RegDados.getRegTime().isbDeuSecDroidInterno())
        {
          BipeAdianAtras();
        }
      } else if(RegDados.getRegTime().isbDeuSec())
      {
        BipeAdianAtras();
      }
      
      // ===========
      if (RegAutoLap.getOpEstagio().equals(EnumAutoLapEstagio.CTE_AUTOLAP_AGUARDA_CLICK_NA_REF))
      {
    	  // While the auto lap waits for its border reference, the remaining distance is the
    	  // reference's accumulated km minus the current hodometer. The editor shows that
    	  // remaining distance as text.
    	  int iKmAcumuladoRef = LibERoadFacade.getRegRef(RegAutoLap.getiIdxRefBordaVisual()).getiKmAcumulado();
          int iKmAtual = (int)RegDados.getdHodomAcumulado();

          if (EstadoUtils.isEditorVisivelDesteID(edtCustomMain, EnumEditorOuEdiWaitID.CTE_EDITOR_AUTO_LAP_AGUARDA_REFERENCIA_CHEGAR))
          {
        	  edtCustomMain.setTextSegundo(FormatacoesUtils.IntKmToStr(iKmAcumuladoRef-iKmAtual,Model.getPreferences().getOpDigitarKmCasas().getOpKmFormat()));
          }
        // passou da referencia alem do limite: cancela o auto lap
        if(iKmAtual-iKmAcumuladoRef>Model.getPreferences().getiKmCancelAutoLap()) 
        {
          // The auto lap is cancelled once the vehicle passes the reference by more than the
          // configured limit. For example, with the reference at 12000, the current hodometer at
          // 12150 and a limit of 100, the overshoot of 150 exceeds 100 and the auto lap is
          // cancelled.
          FUNC_AUTO_LAP_CANCELAR_FECHA_CHAMADOR_E_CONFIRMACAO_NaoChamarDireto(false);
        }
      }
      
      // ===========
      TRegKitPacote pacote=new TRegKitPacote(); 
      pacote.setdHodomAcumulado(RegDados.getdHodomAcumulado()); // get hodom
      // Instantaneous speed is narrowed to short for the packet; values outside the short range
      // would wrap.
      pacote.setShVelInstantanea((short)RegDados.getiVelInst());
      pacote.setiLargada(Model.getPreferences().getlHoraLargadaCent());
      pacote.setiRelogio(RegDados.getRegTime().getiHoraRelogioCent());

      pacote.setiTNavComSinal(RegDados.getRegTNav_HISTERESE().getiTNavComSinalCent());
      
      // The same packet object is handed to both transmit calls, in this order.
      TxKitPiloto_A_Blue_A(pacote);
      TxKitPiloto_B_Blue_C(pacote);
     
      
      // =================
      if(RegDados.getRegEventos().getiIndTrechoAvisarNeutro()!=-1)
      {
        // A neutralized segment is announced once: its index is stored in RegDados before the
        // toast. Later refreshes that report the same index are ignored, and -1 means there is
        // nothing to announce.
        if(RegDados.getRegEventos().getiIndTrechoAvisarNeutro()!=RegDados.iIndTrcUltimoTrechoNeutralizadoAvisado)
        {
          RegDados.iIndTrcUltimoTrechoNeutralizadoAvisado = RegDados.getRegEventos().getiIndTrechoAvisarNeutro();
          DisparaToastNeutralizado(RegDados.getRegEventos().getiIndTrechoAvisarNeutro());
        }
      }
       
      if(RegDados.getRegEventos().isbMudouTrcNaveg_Ou_Comparado())
      {
        // Post-segment-change handling runs here, during the refresh, because the change is
        // noticed from the Bluetooth sensor data. The matching flag reset happens near the end of
        // this method.
        EventoImediatamenteDEPOISMudarTrecho_ParaTodos(EnumOrigemEventoPosMudaTrecho.CTE_EVENTO_POSMUDANCA_FROM_SENSOR_BLUE_PERCEBE_NO_MAIN);
      }

      // --------------
      if (Model.getPreferences().getOpModoTrabalho().isbTemRoadBook()) 
      {
      // Several events below can require the road-book list to be repositioned. This flag gathers
      // them, so the list is repositioned and refreshed at most once per pass.
      boolean bRefreshRefsRB=false; 

      if(RegDados.getRegDadosOrg().isbMudouIndObj_Receptivo()) 
      {
        bRefreshRefsRB=true;
        
        if(Model.getPreferences().isbReceptivaBeep())
        {
          // The receptive beep uses one alarm when a receptive object is set and another when its
          // index is -1.
          if(RegDados.getRegDadosOrg().getiIndItem_Obj_Receptivo()!=-1)
          {
            Som.playSound(Sounds.ALARME_E_2F);
          } else
          {
            Som.playSound(Sounds.ALARME_D_2G);
          }
        }

        if(customAdapterRBE!=null) customAdapterRBE.setiItemPosition_Obj_Receptivo(RegDados.getRegDadosOrg().getiIndItem_Obj_Receptivo());
      }

      if(!RectUtil.Vazio_Dummy(Rc.RectHodomDaRefDaVez)) 
      {
        RefreshUtil.RefreshHodomQualquer(UiVw.mText_HodomRefDaVez, RegDados.getiRefDaVez_KmAparentex(), Model.getPreferences().getOpKmGPSFormat());
      }
      
      
      // Road-book data is prepared for the current navigation object before the reference-change
      // checks below read it.
      RB.DisparaProcessamento_Atualizar_RegRBDados_Antes(RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual());
      
      RegDados.getRegEventos().isbMudouPC();
      
      if(RegDados.getRegEventos().isbMudouRef())
      {
        VerificaSeEntrouOuSaiuDoTrechoDeAfericaox();
      }

      
      // The jump-reference beep needs a changed reference, the beep preference and a road-book
      // mode. The last check always holds inside this block.
      if(RegDados.getRegEventos().isbMudouRef()) 
      if(Model.getPreferences().getOpSomPulaRef().equals(EnumSomPulaRef.CTE_SOM_PULA_REF_BEEP))
      if(Model.getPreferences().getOpModoTrabalho().isbTemRoadBook())
      {
          PlaySoundViaHandler("pula ref", Sounds.ALARME_A_1G_2F, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);
      }
      if(!Model.getPreferences().getOpProgBarKmRegressivo().equals(EnumProgBarKmRegressivo.CTE_PROGBAR_KMREGRESS_NAOMOSTRAR))
      {
        if(RegDados.getRegEventos().isbMudouRegrProxRef())
        {
          // The list's regressive progress is redrawn only when the regressive distance to the
          // next reference changed, and never when the preference says not to show it.
          RefreshRB_ProgressKmRegressivoRefs_LISTVIEW_CHAMAR_FROM_HANDLER("From refresh Road Book");
        }
      }
      
      // ---
      if(RegDados.getRegEventos().isbMudouRef())
      {
        bRefreshRefsRB=true;

        // Both adapters are moved to the current reference using the transition-aware index, so a
        // list shown in transition points at the same item as the navigation.
        if(customAdapterRBE!=null)  customAdapterRBE.setiItemPosition_Obj_Da_Vezx(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
        if(RoadBookRamAdapter!=null) RoadBookRamAdapter.setiItemPosition_Obj_Da_Vez(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
      }
    // -----------
    
      // borda do auto lap: -1 quando nao ha
      iAux=-1;
      // The border index is shown only while the auto lap is armed and the road book is in
      // NAVEGACAO; in any other case -1 is pushed. A refresh is requested only when the new value
      // differs from the adapter's, so an unchanged border costs nothing.
      if (!RegAutoLap.getOpEstagio().equals(EnumAutoLapEstagio.CTE_AUTOLAP_DESARMADO_OFF))
      {
    	if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO))
        iAux = RegAutoLap.getiIdxRefBordaVisual();
      }
      if (RoadBookRamAdapter!=null) 
      {
        if(iAux!=RoadBookRamAdapter.getiItemPosition_Borda_Auto_Lap()) bRefreshRefsRB=true;
        RoadBookRamAdapter.setiItemPosition_Borda_Auto_Lap(iAux);
      }
      // ==========

      if(RegDados.getRegEventos().isbRefTransicao_Iniciada()) 
      {
        // When a reference transition starts, the isolated tulip gets the transition background.
        // The item in transition is marked only in NAVEGACAO; outside it, -1 is written so that no
        // item shows as transitioning.
        UiVw.mFrame_Container_TulipaIsolada.setBackgroundDrawable(UiVw.drawFundoTulipaIsolada_Transicao);
        
        if(customAdapterRBE!=null)  customAdapterRBE.setiItemPosition_Obj_Da_Vezx(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
        if(RoadBookRamAdapter!=null) RoadBookRamAdapter.setiItemPosition_Obj_Da_Vez(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
        
        if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO))
        {
          if(customAdapterRBE!=null)  customAdapterRBE.setiItemPosition_Em_Transicao(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
          if(RoadBookRamAdapter!=null) RoadBookRamAdapter.setiItemPosition_Em_Transicao(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
        } else
        {
          // fora da navegacao: reset da "transicao". 
          if(customAdapterRBE!=null)  customAdapterRBE.setiItemPosition_Em_Transicao(-1);
          if(RoadBookRamAdapter!=null) RoadBookRamAdapter.setiItemPosition_Em_Transicao(-1);
        }
        
        bRefreshRefsRB=true;
      } 
      
      
      if(RegDados.getRegEventos().isbRefTransicao_Finalizada()) 
      {
        // Finishing a transition clears the transition marker in both adapters, restores the
        // normal tulip background and re-points both adapters at the current reference.
        if(customAdapterRBE!=null)
        {
          customAdapterRBE.setiItemPosition_Obj_Da_Vezx(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
          customAdapterRBE.setiItemPosition_Em_Transicao(-1);
        }
        
        if(RoadBookRamAdapter!=null)
        {
          RoadBookRamAdapter.setiItemPosition_Obj_Da_Vez(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
          RoadBookRamAdapter.setiItemPosition_Em_Transicao(-1);
        }
        
        UiVw.mFrame_Container_TulipaIsolada.setBackgroundDrawable(UiVw.drawFundoTulipaIsolada_Normal);
        bRefreshRefsRB=true;
      }
      // ================  
      if(bRefreshRefsRB)
      {
        // All list changes from this pass are applied here in one repositioning call.
        ListRBE_Posiciona_DeAcordoCom_TipoProva_ComRefresh_ExecucaoDireta(1);
      }
      }
      

      // Early comparison events and the early segment-change sound are checked on every refresh in
      // every road-book mode, after the list has been updated.
      VerificaEventosAntecipados_Comparado_ExcetoMediaAntecipada_SePuder();
      
      AvisoSomMudancaTrechoAntecipadoxx(RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual(), RegDados.getRegTrcAtual(), RegDados.getRegTrcProx(),RegDados.getiTmpRegrFinalTrcCent());
              
      
      // **=====================      
      if(Model.getPreferences().getOpModoTrabalho().isbTemRoadBook()) 
      {
        int indiceRefAtual_NAVEGACAO_TRATA_TRANSICAO = RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO();
        // The mark record for the current reference is looked up once and then shared by the icon,
        // the direction image and the voice blocks below.
        TRegMarcacaoManual RegMarcacao = ArqVoz.getRegMarcacaoFromRamFromIndex(indiceRefAtual_NAVEGACAO_TRATA_TRANSICAO);
        
        Bitmap BmpIconDaVez = null; 
        {
          // The combo icon is rebuilt only when the reference changed or a transition finished. A
          // null bitmap hides both the icon and the animation, and stops the animation; otherwise
          // the animation is restarted with that bitmap.
          if(RegDados.getRegEventos().isbMudouRef() || RegDados.getRegEventos().isbRefTransicao_Finalizada())
          {
            BmpIconDaVez = SomRefDir.BmpFromTipoSomRefFixox(RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO(),RegMarcacao, mBmpCtes,true);

            if (BmpIconDaVez == null)
            {
              UiVw.img_Combo_Marcacao.setVisibility(View.GONE);
              UiVw.mAnima_Combo_RegressivoComBarra.setVisibility(View.GONE);
              UiVw.mAnima_Combo_RegressivoComBarra.stopAnimation();
    
            } else
            {
              UiVw.img_Combo_Marcacao.setVisibility(View.VISIBLE);
              UiVw.img_Combo_Marcacao.setImageBitmap(BmpIconDaVez);
              
              UiVw.mAnima_Combo_RegressivoComBarra.setVisibility(View.VISIBLE);

              UiVw.mAnima_Combo_RegressivoComBarra.startAnimation(BmpIconDaVez,SomRefDir.getTipoAnimacaoFromTipoSomRefFixox(RegMarcacao),true);
            }
          }
        }
        
        
        if(!RectUtil.Vazio_Dummy(Rc.RectIconDirecaox))
        {
          RegDados.getRegEventos().isbRefTransicao_Finalizada();
          RegDados.getRegEventos().isbRefTransicao_Iniciada();
          RegDados.getRegEventos().isbMudouRef();
          
          // recarrega o icone de direcao so quando a ref da vez mudou
          if(RegDados.getRegEventos().isbRefTransicao_Finalizada() || (RegDados.getRegEventos().isbMudouRef() && RegDados.iSvIndRefMarcacaoPiscanteCarregada!=RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO()))
          {
            Bitmap BmpIconDirecao = SomRefDir.BmpIconDirecaoGrandeFromTipoSomRefFixo(RegMarcacao, mBmpCtes);
            
            // Only two background options are handled here: a fixed configured color, or the color
            // derived from the mark. With the mark option and no direction bitmap, the frame falls
            // back to R.color.cinza_claro. Any other preference value leaves the color unchanged.
            switch(Model.getPreferences().getOpMarcacaoPiscanteOrigemCorFundo_RCC_SEM_USO())
            {
              case CTE_COMBO_BARRA_COR_FIXA:
              {
                UiVw.mFrame_Container_IconDirecao_Tipo_Evoxx.setBackgroundColor(Model.getPreferences().getiCorMarcacaoPiscanteCorFixa());
              }
              break;
              
              case CTE_COMBO_BARRA_CONFIG_MARCACAO:
              {
                if(BmpIconDirecao!=null)
                {
                  UiVw.mFrame_Container_IconDirecao_Tipo_Evoxx.setBackgroundColor(SomRefDir.CorFromTipoSomRefFixo_e_CorMarcacao(RegMarcacao, RegMarcacao.getiCorFixa()));
                } else
                {
                  UiVw.mFrame_Container_IconDirecao_Tipo_Evoxx.setBackgroundColor(getResources().getColor(R.color.cinza_claro));
                }
              }
              break;
            }
            
            // The loaded index is remembered, so a later reference change that lands on the same
            // reference does not reload the icon or reset its animation.
            RegDados.iSvIndRefMarcacaoPiscanteCarregada = RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO();
            
            if(BmpIconDirecao!=null)
            {
              UiVw.img_IconDirecao_Tipo_Evoxx.setImageBitmap(BmpIconDirecao);
              UiVw.img_IconDirecao_Tipo_Evoxx.setName(""+RegDados.getiRefDaVez_KmAparentex());
              UiVw.img_IconDirecao_Tipo_Evoxx.setVisibility(View.VISIBLE);
              // The animation is stopped on every reload. It starts again only when the distance
              // band CTE_FAIXA_ABAIXO_DE_020m is entered.
              UiVw.img_IconDirecao_Tipo_Evoxx.stopAnimation();
            } else
            {
              UiVw.img_IconDirecao_Tipo_Evoxx.setVisibility(View.GONE);
              UiVw.img_IconDirecao_Tipo_Evoxx.stopAnimation();
            }
          }
          
          if(RegDados.getRegEventos().getOpFaixaDistAcabouDeEntrar().equals(EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_020m))
          {
            UiVw.img_IconDirecao_Tipo_Evoxx.startAnimation();
          }
        }
        
        // ===== Voz do regressivo (por distancia ou por tempo)
        bPorDistanciaTemp = Model.getPreferences().getOpVozKmRegrTipo().equals(EnumVozKmRegrTipo.CTE_KM_REGRE_POR_DISTANCIA);
        // The voice countdown follows either distance bands or time bands, depending on the
        // preference. Only a valid band, newly entered, triggers speech.
        if(bPorDistanciaTemp)
        {
          bFaixaValidaTemp = RegDados.getRegEventos().getOpFaixaDistAcabouDeEntrar().isbValida();
          strFaixaAcabouEntrarDescricaoTemp = "(fx " + RegDados.getRegEventos().getOpFaixaDistAcabouDeEntrar() + ")";
        } else
        {
          bFaixaValidaTemp = RegDados.getRegEventos().getOpFaixaTempoAcabouDeEntrar().isbValida();
          strFaixaAcabouEntrarDescricaoTemp = "(fx " + RegDados.getRegEventos().getOpFaixaTempoAcabouDeEntrar() + ")";
        }
        
        if(bFaixaValidaTemp)
        {
          TRegSom RegSomFaixa;
          TRegSom RegSomMarcacao;
          if(bPorDistanciaTemp)
          {
            RegSomFaixa = MontaVoz_Distancia_Null_Se_Vazio(RegDados.getRegEventos().getOpFaixaDistAcabouDeEntrar());
            RegSomMarcacao = MontaVoz_Marcacao_ParaDist(RegMarcacao, indiceRefAtual_NAVEGACAO_TRATA_TRANSICAO, RegDados.getRegEventos().getOpFaixaDistAcabouDeEntrar());
          } else
          {
            RegSomFaixa = MontaVoz_Tempo_Null_Se_Vazio(RegDados.getRegEventos().getOpFaixaTempoAcabouDeEntrar());
            RegSomMarcacao = MontaVoz_Marcacao_ParaTempo(RegMarcacao, indiceRefAtual_NAVEGACAO_TRATA_TRANSICAO, RegDados.getRegEventos().getOpFaixaTempoAcabouDeEntrar());
          }
          
          // The aferição part is built from the distance band in both modes. Spoken meters are
          // added only in distance mode with the meters preference on.
          TRegSom RegSomAfer = MontaVoz_Afer_ParaDist(indiceRefAtual_NAVEGACAO_TRATA_TRANSICAO, RegDados.getRegEventos().getOpFaixaDistAcabouDeEntrar());
          
          TRegSom RegSomMetros;
          if(bPorDistanciaTemp && Model.getPreferences().isbFalarMetros())
          {
            RegSomMetros = new TRegSom();
            RegSomMetros.setOpSound(Sounds.VOZ_METROS);
          } else
          {
            RegSomMetros = null;
          }
          
          // somente refs marcadas: sem marcacao, so a afericao pode falar
          if(Model.getPreferences().getOpVozKmRegrQuaisRefs().equals(EnumVozKmRegrQuaisRefs.CTE_VOZ_REGRESSIVO_QUAIS_SOMENTE_MARCADAS) 
              && !RegMarcacao.isbTemSomMarcacaoFixaOuGravada(indiceRefAtual_NAVEGACAO_TRATA_TRANSICAO))
          {
            if(RegSomAfer!=null)
            {
              RegSomMarcacao = null;
            } else
            {
              RegSomFaixa = null;
              RegSomMarcacao = null;
            }
          }
          
          if(RegSomFaixa!=null || RegSomMarcacao!=null || RegSomAfer!=null)
          {
            ArrayList<TRegSom> ListaSom = new ArrayList<>();
            String strSequencia = "";
            
            TRegSom RegSomUrgente;
            // When the band is below the minimum and marked urgent, the urgent word replaces both
            // the band and the meters. For example, a distance band with meters and a mark would
            // play urgente, then the mark, instead of band, meters, mark.
            if(RegDados.getRegEventos().isbFaixa_Menor_Do_Que_Minima_Dispara_Urgente())
            {
              RegSomUrgente = new TRegSom();
              RegSomUrgente.setOpSound(Sounds.VOZ_URGENTE);
              RegSomUrgente.setOpOrigemSom(EnumOrigemSom.CTE_SOM_ORIGEM_SOUNDS_CTE);
            } else
            {
              RegSomUrgente = null;
            }
            
            if(RegSomUrgente!=null)
            {
              ListaSom.add(RegSomUrgente);
              strSequencia = strSequencia + "/ urgente" + "/ (metros / dist ou tempo morta)";
              RegSomFaixa = null;
              RegSomMetros = null;
            }
            
            if(RegSomFaixa!=null)
            {
              ListaSom.add(RegSomFaixa);
              strSequencia = strSequencia + "/ " + RegSomFaixa.getStrSomLabel();
            }
            
            if(RegSomMetros!=null)
            {
              ListaSom.add(RegSomMetros);
              strSequencia = strSequencia + "/ metros";
            }
            
            if(RegSomMarcacao!=null)
            {
              ListaSom.add(RegSomMarcacao);
              strSequencia = strSequencia + "/ " + RegSomMarcacao.getStrSomLabel();
            }
            
            if(RegSomAfer!=null)
            {
              ListaSom.add(RegSomAfer);
              strSequencia = strSequencia + "/ afer";
            }
            
            // Parts are queued in a fixed order: urgent, band, meters, mark, aferição. They play
            // as one sequence at priority 3.
            Som.playSoundSequenceFromListaRegSom("voz refresh", EnumSomPriority.CTE_SOM_PRIORIDADE_3, ListaSom);
          }
        }
      }

      // The segment-change flags are reset after all the segment-dependent blocks above have run.
      if (RegDados.getRegEventos().isbMudouTrcNaveg_Ou_Comparado())
           ResetaFlags_PorCausa_DisparaTrecho_DisparaRefresh();
      
    // All one-shot events are cleared last, so every block above saw the same events during this
    // pass.
    RegDados.LimpaTodosEventos();
  }

  

  /**
   * Writes the segment label as its type text followed by the apparent index plus one. For
   * example, index 0 is written as number 1, passed to sp_0ux with 3 as the first argument.
   */
  private void RefreshCampo_TrcTipoENum(UnitRegTrc RegTrcAtual, int iIndTrcAparente)
  {
      if(!RectUtil.Vazio_Dummy(Rc.RectTrcTipo))
      {
    	  UiVw.mText_TipoNumTrecho.setText(EvoUtils.strTipoTrecho(RegTrcAtual.getTipo())+FormatacoesUtils.sp_0ux(3,1+iIndTrcAparente));  
      }
  }
  
  
  
  /**
   * Opens the simulator speed editor with a beep, but only when the simulator preference is on;
   * otherwise it does nothing.
   */
  private void EditaVelSimulador_SePuder()
  {
    if(Model.getPreferences().isbModoSimulador_Copiar_Em_Hodom_Control())
    {
      Som.playSound(Sounds.BEEP);
      EditorVelSimulador();
    }
  }
  
  
  
  /**
   * Returns true when the click has been consumed. That happens when the screen lock rejects the
   * touch, or when no function is pending and the road book is navigating, in which case a short
   * beep plays and the configured click function runs. In every other state it returns false, so
   * the caller can handle the click.
   */
  private boolean ExecutaFuncaoConfigParaClickRoadBookOuTela_SePuder()
  {
    if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida())
    {
      // toque bloqueado: consome o click
      return true; 
    }
    
    
    
    if(getEstadoMaquina().equals(EnumEstadoMaquina.CTE_ESPERAFUNC_NONE))
    {
      if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO))
      {
        Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
        ExecutaFuncao_FuncaoID(Model.getPreferences().getOpClickRBFuncao().getOpFuncaoID(),false,null);
        
        return true;
      }
    }

    return false;

  }
  

}
