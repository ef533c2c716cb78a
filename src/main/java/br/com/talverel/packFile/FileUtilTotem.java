/*
 * Static helpers that split path strings into folder, name and extension, and that create, list,
 * count, delete and copy files through java.io.File. The name helpers chain together:
 * changeExtensao rebuilds a path from getPathCompleto and getNomeSemExtensao, and both of those
 * start from getNomeEExtensao's last '/'-separated segment. No helper keeps state. Only copyFile
 * reports failure by throwing; the others report it through return values.
 */
package br.com.talverel.packFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

	public class FileUtilTotem 
	{	
		public static String getExtensaoComPonto( String nomeEExtensao)
		{
			// Requiring posicao > 0 makes a name with no dot, or whose only dot is the first
			// character such as ".ini", fall to ".x-x"; "log.TXT" gives ".TXT", with case kept.
			int posicao = nomeEExtensao.lastIndexOf('.');
			if ( posicao > 0)
			{
				return (nomeEExtensao.substring(posicao));
			}
			else
			   return ".x-x"; // sem extensao reconhecida
		}
		
		public static String changeExtensao(String pPathCompleto, String pNovaExtensao) 
		{		
			// "/x/a.bin" with ".bck" gives "/x/" + "a" + ".bck"; the base name is cut at the first
			// dot, so "/x/a.b.bin" becomes "/x/a.bck".
			return (getPathCompleto(pPathCompleto)+ getNomeSemExtensao(pPathCompleto)+pNovaExtensao);
		}
		
		public static String getNomeEExtensao(String pPathCompleto)
		{
			// split drops trailing empty strings, so "/x/Totem/" yields "Totem" rather than "".
			String[] listaPathComArq = pPathCompleto.split("/");
			return (listaPathComArq[listaPathComArq.length - 1]);
		}
		
		public static String getPathCompleto(String pPathCompleto)
		{			
			// Cuts at the last occurrence of the name and keeps the separator: "/x/a.bin" gives
			// "/x/".
			return (pPathCompleto.substring(0, pPathCompleto.lastIndexOf(getNomeEExtensao(pPathCompleto))));
		}
				
		public static String getNomeSemExtensao(String pPathCompleto)
		{
			// The dot is escaped because split takes a regex; the first piece is kept, so
			// "a.b.bin" gives "a" and ".ini" gives "".
			String[] verifica = getNomeEExtensao(pPathCompleto).split("\\.");
			return (verifica[0]);
		}
		
		
		public static String getNomeSemExtensao_Whats(String pPathCompleto)  
		{
			String nomeEExtensao = getNomeEExtensao(pPathCompleto);
			// Cuts at the last dot instead, so "a.b.bin" gives "a.b".
			int posicao = nomeEExtensao.lastIndexOf(".");
			if ( posicao < 0)
				return nomeEExtensao;
			
			return nomeEExtensao.substring(0, posicao);
		}
		

			
		public static boolean checkPathExistsAndCreate(String pPathCompleto)
		{
			File diretorio = new File(pPathCompleto);
			if (diretorio.exists() == false)
			{			 
				// The mkdirs result is ignored, so true only means the path was missing; an
				// existing plain file also returns false.
				diretorio.mkdirs();
				return true;
			}	
			else
				return false;
		}
		
		public static int countFilesAtDir(String pathDir, String pExtensao)
		{
			// Both sides are lower-cased, so ".TXT" counts "a.txt"; a missing directory makes
			// listFiles return null and the count is 0.
			pExtensao = pExtensao.toLowerCase();
			
			File f = new File(pathDir);    
			File[] files = f.listFiles();    
			int cont = 0;
			if (files != null)
			{		
				for (int i=0; i < files.length; i++)
				{				
					if (files[i].isDirectory() == false)
					{
						String extFile = files[i].getName().toLowerCase();						
						if(extFile.endsWith(pExtensao))
						 {
							cont++;
						 } 
					}		 
				}	
			}
			
			return cont;
		}
		
		public static boolean DeleteFileSeExistir(String pathCompletoComNomeDoFile)
		{
			File file = new File(pathCompletoComNomeDoFile);
			if (file.exists()) 
			{
				return file.delete();
			}
			return false;
		}
		
		public static File[] ListaFilesAtDir(String pathDir, final String parExtensao)
		{
			 File diretorio = new File(pathDir);
		     File[] arquivos = diretorio.listFiles(new FilenameFilter()
		     {
		         @Override
		         public boolean accept(File dir, String name)
		         {
		        		 // Case-sensitive, unlike countFilesAtDir, and it also admits folders
		        		 // whose names end with the extension; the result is null when pathDir
		        		 // cannot be listed.
		        		 return name.endsWith(parExtensao);
		         }
		     });
		     
		     return arquivos; 
		}
		
		public static int DeleteListaFilesAtDir(String pathDir, final String parExtensao)    
		{	
			File[] listaFilesPraApagar = ListaFilesAtDir(pathDir, parExtensao);
			
			int contApagados = 0;
			if (listaFilesPraApagar == null)
			{
				return contApagados;
			}
			for(int i = 0; i < listaFilesPraApagar.length; i++)
			{
			   if (listaFilesPraApagar[i].delete())
			   {
			   	contApagados++;
			   }
			}
			
			return contApagados;
		}
		
		/**
		 * Depth-first: contents go before their folder because File.delete fails on a non-empty
		 * directory. Only the final delete is returned, so a child that stays makes it false.
		 */
		public static boolean deleteDirectoryCompleto(File path)    
		{		
			if( path.exists() ) 
			{
				File[] files = path.listFiles();
				for(int i=0; files != null && i<files.length; i++) 
				{
					if(files[i].isDirectory()) 
					{
						deleteDirectoryCompleto(files[i]);
					}
					else 
					{
						files[i].delete();
					}
				}
			}		
			return( path.delete() );	 // deleta pasta de fato
		}
		
		public static void copyFile(File in, File out) throws IOException 
		{
		    // Try-with-resources closes both streams even when a read or write throws; the output
		    // file is truncated first, and the loop ends when read returns -1.
		    try (FileInputStream fis = new FileInputStream(in); FileOutputStream fos = new FileOutputStream(out))
		    {
		        byte[] buf = new byte[1024];
		        int i = 0;
		        while ((i = fis.read(buf)) > 0) 
		        {
		            fos.write(buf, 0, i);
		        } 
		    }
		}

		
	}
