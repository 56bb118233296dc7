/*
 * Records heartbeats and turns them into an encoded payload. storeHeartBeats saves the current
 * time, with a value from agentProvider, through the background executor. getHeartBeatPayload
 * builds a JSON document of agents and their dates and returns it gzipped and base64 encoded.
 * getHeartBeatState returns GLOBAL or NONE from a storage check against the current time. Every
 * method that touches storage is synchronized on this object, so reads, writes and checks do not
 * interleave. Both background tasks are skipped while the device user is still locked.
 */
package heartbeat;

import android.content.Context;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v4.j_2;
import v4.m_2;

import heartbeat.g_2;
import heartbeat.k_2;
import heartbeat.l_2;

import x6.b_2;

import z5.c_2;
import z5.e_2;
import z5.f0_2;
import z5.r_2;

public class HeartBeatInfoImpl implements HeartBeatSource, HeartBeatController
{
  private final b_2<k_2> storageProvider;
  private final b_2<g7.i_2> agentProvider;
  private final Set<g_2> observers;
  private final Executor executor;
  private final Context context;

  /**
   * Builds the registration used to create this class. It lists three published types, five inputs
   * and createInstance as the factory. The executor key is made once and shared by the input list
   * and the factory, so both refer to the same executor.
   */
  public static c_2<HeartBeatInfoImpl> component()
  {
    f0_2 backgroundExecutor = f0_2.a(y5.a_2.class, Executor.class);
    
    return c_2.d(
        HeartBeatInfoImpl.class,
        HeartBeatSource.class,
        HeartBeatController.class)
        .b(r_2.j(Context.class))
        .b(r_2.j(u5.e_2.class))
        .b(r_2.n(g_2.class))
        .b(r_2.l(g7.i_2.class))
        .b(r_2.k(backgroundExecutor))
        .f(container -> createInstance(backgroundExecutor,container))
        .d();
  }

  /**
   * Pulls each input back out of the container. The string taken from the second lookup becomes
   * appIdentifier for storage.
   */
  private static HeartBeatInfoImpl createInstance(f0_2 backgroundExecutor, e_2 container)
  {
    return new HeartBeatInfoImpl(
        container.a(Context.class),
        container.a(u5.e_2.class).o(),
        container.c(g_2.class),
        container.g(g7.i_2.class),
        (Executor) container.d(backgroundExecutor));
  }

  private HeartBeatInfoImpl(Context context, String appIdentifier, Set<g_2> observers, b_2<g7.i_2> agentProvider, Executor executor)
  {
    // Storage is not built here: the lambda defers createStorage until storageProvider.get() is
    // called.
    this(() -> createStorage(context, appIdentifier), observers, executor, agentProvider, context);
    
  }

  /**
   * Takes every collaborator directly, so a caller can supply its own storage provider and
   * executor without going through the container.
   */
  HeartBeatInfoImpl(
      b_2<k_2> storageProvider,
      Set<g_2> observers,
      Executor executor,
      b_2<g7.i_2> agentProvider,
      Context context)
  {
    this.storageProvider = storageProvider;
    this.observers = observers;
    this.executor = executor;
    this.agentProvider = agentProvider;
    this.context = context;
  }

  /**
   * Reads and clears the stored heart-beats and returns them as gzipped, base64-encoded JSON.
   */
  private synchronized String buildPayload() throws IOException, JSONException
  {
    byte[] bytes;
    k_2 storage = storageProvider.get();
    // The list is read before storage.b() runs. Both happen inside this synchronized method, so a
    // heartbeat written by storeHeartBeat cannot land between them.
    List<l_2> heartBeats = storage.c();
    
    storage.b();
    JSONArray codes = new JSONArray();
    
    // Each entry becomes an object with "agent" and "dates". An empty store still yields
    // {"heartbeats":[],"version":"2"} before encoding.
    for(int index = 0; index < heartBeats.size(); index++)
    {
      l_2 heartBeat = heartBeats.get(index);
      JSONObject jsonObject = new JSONObject();
      
      jsonObject.put("agent",heartBeat.c());
      jsonObject.put("dates",new JSONArray(heartBeat.b()));
      codes.put(jsonObject);
    }
    
    JSONObject heartBeatsObject = new JSONObject();
    
    heartBeatsObject.put("heartbeats",codes);
    heartBeatsObject.put("version","2");
    
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    // The gzip stream writes into the Base64 stream, which writes into the byte buffer.
    // try-with-resources closes them inner first, flushing the gzip trailer and the last base64
    // characters before the buffer is read.
    try(
        Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)
        )
    {
      try(
          GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)
          )
      {
        bytes = heartBeatsObject.toString().getBytes("UTF-8");
        gzipOutputStream.write(bytes);
      }
      
    }
    
    // Base64 output is ASCII, so decoding the buffer as UTF-8 gives the encoded text unchanged.
    return byteArrayOutputStream.toString("UTF-8");
    
  }

  private static k_2 createStorage(Context context, String appIdentifier)
  {
    return new k_2(context,appIdentifier);
  }

  private synchronized Void storeHeartBeat()
  {
    // Reached only through storeHeartBeats. It is synchronized so it cannot interleave with
    // buildPayload or getHeartBeatState.
    storageProvider.get().k(System.currentTimeMillis(), agentProvider.get().a());
    
    return (Void) null;
  }

  @Override
  public j_2<String> getHeartBeatPayload()
  {
    // While the user is locked, it returns m_2.e("") without touching storage or the executor.
    if(UserManagerCompat.isUserUnlocked(context) == false)
    {
      return m_2.e("");
    }
    
    // buildPayload is handed to m_2.c together with the executor rather than being called here.
    return m_2.c(executor, () -> buildPayload());
  }

  @Override
  public synchronized HeartBeatState getHeartBeatState(String agent)
  {
    long timestamp = System.currentTimeMillis();
    k_2 storage = storageProvider.get();
    
    // The result depends only on the current time and storage: GLOBAL when storage.i(timestamp) is
    // true, with storage.g() run first, otherwise NONE.
    if(storage.i(timestamp) == false)
    {
      return HeartBeatState.NONE;
    }
    
    storage.g();
    
    return HeartBeatState.GLOBAL;
  }

  
  /**
   * Stores a heart-beat on the executor when observers are registered and the user is unlocked.
   */
  public j_2<Void> storeHeartBeats()
  {
    // With no observers, nothing is stored. Each early exit returns m_2.e(null) without touching
    // storage.
    if(observers.size() <= 0)
    {
      return m_2.e((Void) null);
    }
    
    if(UserManagerCompat.isUserUnlocked(context) == false)
    {
      return m_2.e((Void) null);
    }
    
    return m_2.c(this.executor, () -> storeHeartBeat());
  }

}
