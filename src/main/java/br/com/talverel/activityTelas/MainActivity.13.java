/*
 * Runs the activity's startup work: it creates the app's folder tree, shows usage and what's-new
 * notices, and detects an APK change by comparing the installed version code with the one saved in
 * preferences. When a file is missing, or the previous version was at or below a threshold, it
 * copies bundled asset folders to storage. All version flags are read from the stored previous
 * version before that value is overwritten with the current code, so this ordering must be kept.
 * Configuration loading is a separate step: it reads the saved config, may switch off simulator
 * mode, and posts a delayed message to the UI.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.msgNaoMostrar.MsgNaoMostrar;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packUtilsTotem.AssetsUtilTotem;
import java.io.File;

/**
 * Holds the display metrics and context that the startup helpers pass on. Neither field is
 * assigned in these methods, so both must already hold values when the blocks are called.
 */
public class MainActivity extends  Activity
{	
	 
	/**
	 * Passed to the usage-count notice and the adapter notice, and read nowhere else here.
	 */
	private   	DisplayMetrics 		displayMetrics;    
	/**
	 * Used for the usage notice, the APK version-code lookups and the v111 warning dialog. Other
	 * calls pass the activity itself instead.
	 */
	private 	Context 			mContext;
	 
	 
	/**
	 * Returns true on every path, so a caller cannot use the result to detect a failed copy.
	 * Failures inside the helper calls are not reported here.
	 */
	private boolean OnCreateBloco_MsgProp_Pastas_Assets()
	{
		
 		// Folders are created first so that every copy below already has its destination in place.
 		// Each copy writes into one of these directories.
 		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_AUDIO_SEM_BARRA);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LOGS_HISTORICOS_SEM_BARRA);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ORGANIZADOR_SEM_BARRA);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LIB_TULIPAS_SEM_BARRA);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKEDITAVEL);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKVAZIO_SEM_BARRA);
        FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_FOTOS);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ORG_TOKEN_SEM_BARRA);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA);
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SELF_RALLY_SEM_BARRA);
		
		// Reads the usage counter without changing it. With a counter of 4 or more the notice call
		// is made; at 3 or less it is skipped.
		if(  Model.getPreferences().getiContadorDeUso() > 3 )
			   MsgNaoMostrar.MensagemCincoMIlUser(mContext, displayMetrics);

		//---------------------------------------------------------------------------
		//  Bloco de orientacao de uso para novidades da versao
		//---------------------------------------------------------------------------
		int		iUltimaVersaoAberta2;
		// Read before the stored version is replaced further down, so it still holds the version
		// from the previous run.
		iUltimaVersaoAberta2   = Model.getPreferences().getiUltimaVersaoAberta();
		
		// A stored value of 0 skips every what's-new notice. Otherwise each call below passes its
		// own number (85 up to 104) together with the stored version, and the helper decides
		// whether to show the text.
		if(    iUltimaVersaoAberta2 != 0 )
		{			    
		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  85,   iUltimaVersaoAberta2,
				   " :: Novas opções de tela para provas de Cross Country (velocidade).\n :: Telas com Hodômetro, Velocidade, Botões + e - e Km regressivo para próxima referência.\n :: Escolha o tipo de tela na opção [ Layout Tela ] na Configuração.");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  86,   iUltimaVersaoAberta2,
				   " :: Nova opção de Droid Piloto com Road Book.\n :: O piloto do 4x4 já tinha a planilha desde 2013 no EvoLink.\n :: Agora esta função está disponível no Full Rally.\n :: Além disso o Droid Piloto está disponível inclusive nas versões gratuitas!");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  87,   iUltimaVersaoAberta2,
				   " :: Nova opção de bloqueio de Tela.\n :: Alguns Tablets tem alta sensibilidade no touch e uma gota de chuva pode acionar os comandos.\n :: O bloqueio de tela é recomendado para uso em motos.\n :: Acesse a configuração para habilitar o Bloqueio de tela");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  88,   iUltimaVersaoAberta2,
				   " :: Novas opções de layout de tela no Droid Piloto.");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  90,   iUltimaVersaoAberta2,
				   " :: Layouts de tela para Regularidade e para Velocidade\n :: Na config você pode desligar avisos de direção por voz\n :: Nova tela com Km regressivo para próxima referência\n :: Nova função chamada [ Auto Lap ]. Faça toda a prova usando um único botão");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  92,   iUltimaVersaoAberta2,
				   " :: Marcação de referência à mão livre\n :: Agora você pode fazer anotações coloridas.\n :: E também gravar mensagens de voz");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  93,   iUltimaVersaoAberta2,
				   " :: Marcação automática de laços e referências curtas.\n :: Digitação da Hora de Largada com centésimos (habilitar na configuração).\n :: Aferição foi simplificada e não precisa de confirmação do novo valor.\n :: WiFiTotem agora está dentro deste app.");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  94,   iUltimaVersaoAberta2,
				   " :: Opção de cores para velocidades.\n :: Nova tela com Km Regressivo para próxima referência no Droid Piloto.\n :: Bug conhecido: em alguns Android o som não sai no alto falante e sai erroneamente pelo fone de ouvido\n :: Estamos estudando o problema do fone de ouvido.");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  97,   iUltimaVersaoAberta2,
				   " :: Apertar e segurar os campos TNav, Km Ideal, Km Veiculo ou Hodômetro principal abre Menu de Navegação");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,  98,   iUltimaVersaoAberta2,
				   " :: Foram criadas várias novidades.\n :: Gostariamos de convidá-lo à conhecê-las em nosso canal do You Tube.\n :: https://www.youtube.com/user/canalexemplo");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this, 99,   iUltimaVersaoAberta2,
				   " :: Opção enviar campo para frente e para trás na criação de tela personalizada.\n :: Opção de colorir referêcias marcadas.\n :: Opção de cor fixa na marcação de referência.");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,100,   iUltimaVersaoAberta2,
				   " :: Telas de confirmação de correção.\n :: Campo KNav (metros adian/atras).\n :: Campo Km Regressivo gráfico.\n :: Mais opções de destino do som (fone de ouvido funciona ok).");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,101,   iUltimaVersaoAberta2,
				   " :: Aviso antecipado de mudança de média na navegação por Km.\n :: Transição da referência por distância.\n :: Campo Km Regressivo gráfico.\n :: Gravação de log/histórico de correções e de TNav.");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,102,   iUltimaVersaoAberta2,
				   " :: Função Estatística (INFOS).\n :: Volume independente para voz gravada.\n :: Campo Km Regressivo gráfico.\n :: Aviso Voz Km regressivo (por KM e por TEMPO).");

		   MsgNaoMostrar.MensagemNovidadeNaVersaoSePrecisar(this,104,   iUltimaVersaoAberta2,
				   " :: Para aferir NÃO é necessário disparar o Trecho Zero. A aferição pode ser feita mesmo que haja zeramento no trajeto.\n :: Use Trecho Zero somente quando há pista de aferição separada da prova.\n :: Melhorias no Droid Piloto");
		}

		//---------------------------------------------------------------------------
		//  Bloco de orientacao de uso 01
		//---------------------------------------------------------------------------
		if(   ! FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox()  &&  Model.getPreferences().getiContadorDeUso() > 3 )
		{
		   // Reached only when the flavor check is false and the counter is above 3, the same
		   // threshold as the usage notice.
		   MsgNaoMostrar.MensagemAdaptadorBotoeira_SePrecisar(this, displayMetrics);
		   MsgNaoMostrar.ShowDicaLogTNavDesabilitadox(this);
		}
		   
		//---------------------------------------------------------------------------
		// ----   Primeira instalacao da versao ou de atualizacao - logica
		//---------------------------------------------------------------------------
		int		iApkVerNew;
		int		iApkVerOld;
		boolean     bNewVersion;
		             
		boolean   bAtualizarTelasECfg_Ate_v156;
		boolean   bAtualizarAmostras_Ate_v156;
		boolean   bAvisoVersao_v111;
		boolean   bAtualizar_Ate_v159;
		boolean   bAtualizar_Ate_v161;
		boolean   bAtualizar_Ate_v162;
		boolean   bAtualizar_Ate_v163;
		boolean   bAtualizar_Ate_v179;
		boolean   bAtualizar_Ate_v182;
		boolean   bAtualizar_Ate_v183;
		boolean   bAtualizar_Ate_v220;
		boolean   bAtualizar_Ate_v227;
		
		// The current code comes from the installed package and the old one from preferences. Any
		// difference, up or down, counts as a new version.
		iApkVerNew            =  DeviceUtils.getAPKVersionCode(mContext);
		iApkVerOld            =  Model.getPreferences().getiUltimaVersaoAberta();
		bNewVersion			  =  ( iApkVerNew != iApkVerOld );
		 
		// Each flag is true only on the first run after a version change, and only if the previous
		// version was at or below its number. Example: previous 170 and current 230 give false for
		// 156, 159, 161, 162 and 163, and true for 179, 182, 183, 220 and 227.
		bAtualizarTelasECfg_Ate_v156   =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 156    )      );
		bAtualizarAmostras_Ate_v156    =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 156    )      );
		// Exact match rather than a range, so only a change from exactly 111 triggers the warning
		// shown later.
		bAvisoVersao_v111              =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() == 111    )      );
		bAtualizar_Ate_v159            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 159    )      );
		bAtualizar_Ate_v161            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 161    )      ); 
		bAtualizar_Ate_v162            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 162    )      );
		bAtualizar_Ate_v163            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 163    )      );
		bAtualizar_Ate_v179            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 179    )      );
		bAtualizar_Ate_v182            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 182    )      );
		bAtualizar_Ate_v183            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 183    )      );
		if(   bNewVersion )
			Model.getPreferences().getiUltimaVersaoAberta();
		bAtualizar_Ate_v220            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 220    )      );
		bAtualizar_Ate_v227            =  ( bNewVersion && (  Model.getPreferences().getiUltimaVersaoAberta() <= 227    )      );
		
		// Overwrites the stored version after all flags are computed. Moving it earlier would make
		// the threshold checks read the current version instead of the previous one. On the next
		// startup the values match, so the upgrade flags stay false unless the version changes
		// again.
		Model.getPreferences().setiUltimaVersaoAberta( DeviceUtils.getAPKVersionCode(mContext));

		//  Layouts de tela de exemplo
		String  strArquivoTelaExemplo  =    PreferencesBean.CTE_TELA_EXEMPLO_ORGANIZADOR_CONFERENCIA;
		// The full layout set is copied when the reference sample is missing or on an upgrade from
		// 156 or lower. The versioned subfolders that follow add files only for upgrades from
		// their threshold or below, so an upgrade from 150 copies all five folders.
		if(  	  ! (new File( strArquivoTelaExemplo ) ).exists()  ||  bAtualizarTelasECfg_Ate_v156 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard(  this, "LayoutTelaExemplo", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA );
		if(   bAtualizar_Ate_v159 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard(  this, "LayoutTelaExemplo_v159_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA );
		if(   bAtualizar_Ate_v179 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard(  this, "LayoutTelaExemplo_v179_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA );
		if(   bAtualizar_Ate_v220 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard(  this, "LayoutTelaExemplo_v220_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA );
		if(   bAtualizar_Ate_v227 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard(  this, "LayoutTelaExemplo_v227_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA );

		//  Biblioteca de tulipas
		String  strArquivoLibTulipas  =  ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LIB_TULIPAS_SEM_BARRA + "/LibTulipasTotemR5.tul";
		// Only the presence of this one library file is tested and no version flag applies, so an
		// upgrade never refreshes an existing library.
		if( 	  ! (new File( strArquivoLibTulipas ) ).exists() )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "OrgTulipas", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LIB_TULIPAS_SEM_BARRA );

		//  Road book vazio
		String  strArquivoRoadBookVazio  =  ConstFilePathExt.ARQUIVO_ROADB_BOOK_VAZIOx;
		// Copied only when the empty road book file is absent; an existing copy is left as it is.
		if( 	  ! (new File( strArquivoRoadBookVazio ) ).exists() )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "OrgRoadBook", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKVAZIO_SEM_BARRA );

		//  Road book editavel de amostra
		String  strArquivoRoadBookEditavel  =  PreferencesBean.CTE_ROABBOOK_AMOSTRA_LEVANTAMENTO;
		// The editable sample is restored when missing, or refreshed on the same 156 flag as the
		// layouts.
		if( 	  ! (new File( strArquivoRoadBookEditavel ) ).exists()  ||  bAtualizarTelasECfg_Ate_v156 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "OrgRoadBookEditavel", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKEDITAVEL );

		//  Configuracoes de exemplo
		String  strArquivoCfgExemplo  =  ConstFilePathExt.ARQUIVO_CFG_SAMPLE_SEMPRE_NA_PASTA;
		// Each configuration subfolder is tied to one flag. For a previous version of 160, the
		// folders named v160, v179, v183 and v227 are copied but the v159 one is not, because 160
		// is above 159.
		if( 	  ! (new File( strArquivoCfgExemplo ) ).exists()  ||  bAtualizarTelasECfg_Ate_v156 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "CfgExemplos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA );
		if(   bAtualizar_Ate_v159 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "CfgExemplos_v159_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA );
		if(   bAtualizar_Ate_v161 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "CfgExemplos_v160_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA );
		if(   bAtualizar_Ate_v179 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "CfgExemplos_v179_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA );
		if(   bAtualizar_Ate_v183 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "CfgExemplos_v183_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA );
		if(   bAtualizar_Ate_v227 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "CfgExemplos_v227_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA );

		//  Amostras de road book (.pmm)
		if(    ! Model.getPreferences().isbJahCriouArquivoAmostra()
				||  bAtualizarAmostras_Ate_v156
				||  FileUtilTotem.countFilesAtDir( ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA, ".pmm" ) == 0 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "RBAmostras", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA );
		// The base samples above are copied when the already-created preference is false, on an
		// upgrade from 156 or lower, or when the root folder holds no .pmm file, so removing every
		// sample brings them back on the next start. The versioned folders here follow their own
		// flags, each named by a threshold.
		if(   bAtualizar_Ate_v162 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "RBAmostras_v162_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA );
		if(   bAtualizar_Ate_v163 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "RBAmostras_v163_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA );
		if(   bAtualizar_Ate_v179 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "RBAmostras_v179_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA );
		if(   bAtualizar_Ate_v182 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "RBAmostras_v182_Ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA );
		if(   bAtualizar_Ate_v220 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "RBAmostras_v220_ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA );
		if(   bAtualizar_Ate_v227 )
			AssetsUtilTotem.copyAssetsSubDirToSdCard( this, "RBAmostras_v227_ou_Menos", ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA );

		// Set only after the copies, so a run that stops before this line leaves the flag false
		// and the samples are tried again next time.
		Model.getPreferences().setbJahCriouArquivoAmostra(true);

		// Both the dialog and the handler message appear only on the single startup that follows a
		// change from exactly 111.
		if(   bAvisoVersao_v111 )
		{
			Dlgs.ShowAviso( mContext,
					"Esta versão nova teve muitas melhorias.\nPor isso você vai encontrar algumas diferenças na operação\nCaso queira usar a versão anterior 1.111 C está disponível no site www.empresa.example na seção Blue Box.",
					null);
			ShowMessage_ViaHandler("Agora é possível configurar todos os menus e assim voce pode personalizar a interface.");
		}

		//  Remove amostras antigas que nao sao mais distribuidas
		File fileAmostraDemo = new File( ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA, "PMM_TOTEM_RAPIDO_DEMO_R1.pmm" );
		// Runs after the sample copies, so these two names are removed on every start whenever
		// present, even if a copy above has just written one. The result of delete is ignored.
		if(   fileAmostraDemo.exists() )
			fileAmostraDemo.delete();

		File fileAmostraAbacate = new File( ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA, "PMM_TOTEM_RallyDoAbacate.pmm" );
		if(   fileAmostraAbacate.exists() )
			fileAmostraAbacate.delete();

		return(       true );
	}


	/**
	 * Loads the saved configuration first, because the simulator check that follows works on it.
	 * When that check returns true, a timed green notice is shown through the handler.
	 */
	private void OnCreateBloco_Configuracao()
	{
		Model.init_VerboseAvisoLeConfigFromHD( this, "on create app" );
		if(   Model.CorrigeConfigSimuladorSeNecessario() )
			ShowTemporizado_Verde_ViaHandler("Modo SIMULADOR desligado !");

		// Posts message code 128, with -1 as its second value and 5000 as the delay argument, to
		// the main UI. What code 128 does is decided by the receiving handler.
		sendMsg_What_Tipo_ParaMainUI_PostDelayed( 128, -1, 5000 );
	}

}
