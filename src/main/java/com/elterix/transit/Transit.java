/*
 * Acts as the static entry point of a transit-card SDK, keeping the configuration, a cached CPLC
 * value and a four-thread executor in one shared instance. Most operations first call hasCplc,
 * which runs on the executor, queries the CPLC when needed, then invokes the operation's own
 * onSuccess on that worker thread. From there an operation either calls a blocking card API and
 * passes its result to reportSuccess, or enqueues a TransitAPI request whose reply is decoded by
 * handleResponse. reportSuccess and reportError post to the main looper, so caller callbacks
 * normally run on the main thread. init must run before anything that reads the configuration.
 */
package com.elterix.transit;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.ats.TransitAPI;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.model.AdvertsList;
import com.elterix.transit.model.AliInfo;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.model.AppUIConfigList;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.model.CardDetailsInfo;
import com.elterix.transit.model.CardRefundInfo;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.model.HomeNotifyList;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderList;
import com.elterix.transit.model.OrderNo;
import com.elterix.transit.model.PayChannelDiscountList;
import com.elterix.transit.model.PayInputResultInfo;
import com.elterix.transit.model.RealNameVerifyInfo;
import com.elterix.transit.model.RefundOrderDetailsInfo;
import com.elterix.transit.model.RefundTicket;
import com.elterix.transit.model.ServiceNetworkData;
import com.elterix.transit.model.SpecialCardVerificationInfo;
import com.elterix.transit.model.TransactionFee;
import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.oem.card.DeleteCardApi;
import com.elterix.transit.oem.card.IssueCardApi;
import com.elterix.transit.oem.card.QueryCardApi;
import com.elterix.transit.oem.card.RechargeApi;
import com.elterix.transit.oem.cplc.Cplc;
import com.elterix.transit.oem.cplc.CplcApi;
import com.elterix.transit.oem.status.Status;
import com.elterix.transit.oem.status.StatusApi;
import com.elterix.transit.ticket.TicketDetail;
import com.elterix.transit.ticket.TicketFile;
import com.elterix.transit.ticket.TicketFileList;
import com.elterix.transit.ticket.TicketPager;
import com.elterix.transit.ticket.TicketRefundDetail;
import com.elterix.transit.ticket.TicketRepair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Apart from the three instance fields and getChannelSpId, every member is static; the instance
 * state is reached through the instance field.
 */
public class Transit {

  /**
   * The single shared instance; its configuration, cplc and executor fields are the state that
   * every static method reads and writes.
   */
  public static final Transit instance = new Transit();
  /**
   * Bound to the main looper so that reportSuccess and reportError deliver callbacks on the UI
   * thread, whichever thread produced the result.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Set by init and read through getConfiguration; it is null until init runs, and getContext then
   * throws code 10000.
   */
  public TransitConfiguration configuration;
  /**
   * Filled by hasCplc on an executor thread, and read by deleteCard and sendFeedback; null until
   * hasCplc stores a query result.
   */
  public Cplc cplc;
  /**
   * Runs each hasCplc task, including the blocking card-API calls made in operations' onSuccess;
   * with four threads, a fifth concurrent request waits in the queue.
   */
  public final ExecutorService executor = Executors.newFixedThreadPool(4);

  /**
   * 清除帐号
   */
  public static void clearAccount() {
    // Passes null for both account and token; init must have run, since getConfiguration returns
    // null before it.
    getConfiguration().setAccount(null, null);
  }

  /**
   * 创建删卡订单
   */
  public static void createDeleteCardOrder(String cardNo,
      String cardTokenId, CardSubType cardSubType,int amount, String description,
      final TransitCallback<RefundTicket> transitCallback) {
    // The delete-card application is sent from the executor thread after hasCplc succeeds; a
    // missing AppInfo is reported as 10080 and no request is made.
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // cardSubType must be non-null because its card type is read here; the amount and
          // description are sent as given, and the RefundTicket reply is decoded with error code
          // 10060.
          TransitAPI.applyToDeleteCard(appInfo.getAppCode(), cardNo, cardTokenId,
              cardSubType.getCardType(),amount,description).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<RefundTicket>>() {
              }, 10060, "申请退卡失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        // Errors from hasCplc, such as a failed CPLC query or an exception thrown inside
        // onSuccess, are forwarded unchanged to the caller.
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Shared by createIssueCardOrder, createRechargeOrder and createRenewalOrder. It validates the
   * amount on the caller's thread, then, once hasCplc succeeds, enqueues an order-creation request
   * whose reply is parsed as an OrderNo.
   */
  public static void createOrderInternal(final Order.Type orderType,
      final Order.Payment payment, final String amount, CardSubType cardSubType, final TransitCallback<OrderNo> transitCallback) {
    // orderType and payment are dereferenced for this log line before any validation, so both must
    // be non-null.
    TransitLogger
        .d("orderType:" + orderType.getCode() + " payment.channel:" + payment.getChannel()
            + " payment.name: " + payment.getName() + " amount:" + amount);
    // Validation runs before hasCplc, so a bad amount never triggers a CPLC query; the error is
    // still posted to the main thread through reportError.
    if (TextUtils.isEmpty(amount)) {
      reportError(new TransitException(10003, "金额不能为空"), transitCallback);
      return;
    }
    // Only plain digits pass: "100" is accepted, while "12.5" or "-5" yield code 10002, so the
    // amount can carry no decimal point or sign.
    if (!TextUtils.isDigitsOnly(amount)) {
      reportError(new TransitException(10002, "金额必须为数字"), transitCallback);
      return;
    }
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Three request arguments are fixed to null here, and the user id comes from the
          // configuration, so init must have run.
          TransitAPI.createOrder(appInfo.getAppCode(), orderType, payment, amount, null, null, null,cardSubType.getCardType(), getConfiguration().getUserId())
              .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                  reportError(new TransitException(10010, e), transitCallback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                  // Only issueTopup gets the card-issuing text; topup and renewal both report the
                  // recharge-order text, all under code 10068.
                  String msg = "创建充值订单失败";
                  if (Order.Type.issueTopup == orderType) {
                    msg = "创建开卡订单失败";
                  }
                  handleResponse(response, new TypeToken<TransitResult<OrderNo>>() {
                  }, 10068, msg, transitCallback);
                }
              });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * StatusApi is called synchronously on the executor thread. If getChannelSpId rethrows a
   * TransitException, for example 10050 on an unsupported device, it escapes this onSuccess into
   * hasCplc's catch and reaches the caller's onError.
   */
  public static void checkDeleteServiceStatus(final TransitCallback<Status> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t) {
          reportSuccess(StatusApi
              .checkDeleteCardServiceStatus(instance.getChannelSpId(), appInfo), transitCallback);
        } else {
          // Goes through this wrapper's own onError, which forwards to the caller in the same way
          // as any hasCplc failure.
          onError(new TransitException(10080, "获取初始化数据失败"));
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Same flow as checkDeleteServiceStatus, but asks StatusApi for the card-issuing service status,
   * using the channel service-provider id and the stored AppInfo.
   */
  public static void checkIssueCardStatus(final TransitCallback<Status> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t) {
          reportSuccess(
              StatusApi.checkIssueCardServiceStatus(instance.getChannelSpId(), appInfo),
              transitCallback);
        } else {
          onError(new TransitException(10080, "获取初始化数据失败"));
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Same flow as checkDeleteServiceStatus, but queries the recharge service status; the Status
   * result is posted to the caller on the main thread.
   */
  public static void checkRechargeServiceStatus(final TransitCallback<Status> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t) {
          reportSuccess(
              StatusApi.checkRechargeServiceStatus(instance.getChannelSpId(), appInfo),
              transitCallback);
        } else {
          onError(new TransitException(10080, "获取初始化数据失败"));
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 校验特种卡身份
   */
  public static void checkSpecialCard(final CardSubType cardSubType, String productCode, String realTokenId,
      final TransitCallback<SpecialCardVerificationInfo> transitCallback) {
    // Uses a raw TransitCallback, so t arrives as an Object and is cast to Boolean before it is
    // tested.
    hasCplc(new TransitCallback() {
      @Override
      public void onSuccess(Object t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (appInfo == null || t == null || !(Boolean)t) {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        } else {
          TransitAPI
              .checkSpecialCard(getConfiguration().getAppId(), appInfo.getAppCode(), cardSubType.getCardType(), productCode, realTokenId)
              .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                  // A transport failure is reported as 10085 with a fixed message and without the
                  // IOException, unlike the requests that wrap it in 10010.
                  reportError(new TransitException(10085, "特种卡身份校验失败"), transitCallback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                  handleResponse(response, new TypeToken<TransitResult<SpecialCardVerificationInfo>>() {
                  }, 10085, "特种卡身份校验失败", transitCallback);
                }
              });
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Queries the general service status through StatusApi on the executor thread, then posts the
   * Status to the caller.
   */
  public static void checkStatus(final TransitCallback<Status> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t) {
          reportSuccess(StatusApi.checkServiceStatus(instance.getChannelSpId(), appInfo), transitCallback);
        } else {
          onError(new TransitException(10080, "获取初始化数据失败"));
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Creates a card-issuing order; the amount must be a digits-only string, as createOrderInternal
   * checks.
   */
  public static void createIssueCardOrder(Order.Payment payment, String amount, CardSubType cardSubType,
      TransitCallback<OrderNo> transitCallback) {
    createOrderInternal(Order.Type.issueTopup, payment, amount, cardSubType, transitCallback);
  }

  /**
   * Creates a recharge (topup) order; the amount and payment are validated and sent by
   * createOrderInternal.
   */
  public static void createRechargeOrder(Order.Payment payment, String amount, CardSubType cardSubType,
      TransitCallback<OrderNo> transitCallback) {
    createOrderInternal(Order.Type.topup, payment, amount, cardSubType, transitCallback);
  }

  /**
   * Renewal always sends the amount "0" with the Alipay payment; "0" passes the digit check in
   * createOrderInternal.
   */
  public static void createRenewalOrder(CardSubType cardSubType, TransitCallback<OrderNo> transitCallback) {
    createOrderInternal(Order.Type.renewal, Order.Payment.Alipay, "0", cardSubType, transitCallback);
  }

  public static void deleteCard(final String cardNo, final String orderNo,
      final TransitCallback<Boolean> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        // Checks the cached cplc instead of AppInfo, because the CPLC string is passed to
        // DeleteCardApi; a null cplc gives 10080.
        if (instance.cplc != null && t != null && t) {
          reportSuccess(DeleteCardApi.deleteCard(appInfo, instance.getChannelSpId(),
              instance.cplc.getCplc(), cardNo, orderNo), transitCallback);
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Stops the service loader that init started; throws 10000 if init never stored a configuration.
   */
  public static void destroy() throws TransitException {
    TransitServiceLoader.getInstance().stop(getContext());
  }

  /**
   * 获取支付宝实名信息
   */
  public static void exchangeToken(String authCode, final TransitCallback<AliInfo> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        // When hasCplc succeeds it passes true, so the result rests on whether AppInfo is stored;
        // the auth code is exchanged for an AliInfo under code 10065.
        if (t && appInfo != null) {
          TransitAPI.exchangeToken(appInfo.getAppCode(), authCode).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<AliInfo>>() {
              }, 10065, "获取支付宝实名信息失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 获取appcode
   */
  public static void getAppCode(final TransitCallback<AppInfo> transitCallback) {
    // Does not go through hasCplc. It requests the AppInfo list with the configured app key and
    // app code, and it stores the first entry with PreferenceUtils.saveAppInfo.
    TransitAPI.getAppCode(getConfiguration().getAppKey(), getConfiguration().getAppCode())
        .enqueue(new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
            reportError(new TransitException(10010, e), transitCallback);
          }

          @Override
          public void onResponse(Call call, Response response) {
            // Unlike handleResponse, this parses inline and calls transitCallback directly on the
            // OkHttp callback thread, not through mainHandler, and errors are not logged by
            // reportError.
            try {
              if (!response.isSuccessful()) {
                response.close();
                throw new TransitException(10012, response.message());
              }
              ResponseBody body = response.body();
              if (null == body) {
                throw new TransitException(10012, "应用代码获取失败");
              }
              String content = body.string();
              if (!TextUtils.isEmpty(content)) {
                TransitResult<List<AppInfo>> result = new Gson()
                    .fromJson(content, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                TransitLogger.d(String.valueOf(result.toString()));
                if (result.isAtsOK()) {
                  List<AppInfo> data = result.getData();
                  // Only the first AppInfo is kept and returned; a null or empty list is reported
                  // as 10012.
                  if (data != null && data.size() > 0) {
                    PreferenceUtils.saveAppInfo(data.get(0));
                    transitCallback.onSuccess(data.get(0));
                  } else {
                    throw new TransitException(10012, "应用代码获取失败");
                  }
                } else {
                  throw new TransitException(10012, result.getMessage());
                }
              } else {
                throw new TransitException(10012, "应用代码获取失败");
              }
            } catch (IOException e) {
              // A failed body read becomes 10011, malformed JSON becomes 10012, and a
              // TransitException, including one thrown by the caller's onSuccess, is passed to
              // onError as is.
              transitCallback.onError(new TransitException(10011, e));
            } catch (JsonParseException e) {
              transitCallback.onError(new TransitException(10012, "应用代码获取失败"));
            } catch (TransitException e) {
              transitCallback.onError(e);
            }
          }
        });
  }

  public static void getCardDetailsInfo(final String cardNo,
      final TransitCallback<CardDetailsInfo> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // The card number goes through removePrefix first; with app code "1575", "3101234" is
          // sent as "1234".
          TransitAPI.getCardDetailsInfo(removePrefix(appInfo.getAppCode(), cardNo), appInfo.getAppCode()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              // Transport failure reports 10090 with a fixed message, dropping the IOException.
              reportError(new TransitException(10090, "获取卡片详情信息失败"), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<CardDetailsInfo>>() {
              }, 10090, "获取卡片详情信息失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Reads card information synchronously from QueryCardApi on the executor thread; a missing
   * AppInfo gives 10080.
   */
  public static void getCardInfo(final TransitCallback<Card> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t == null || !t || appInfo == null) {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        } else {
          reportSuccess(QueryCardApi.queryCardInfo(appInfo, instance.getChannelSpId()), transitCallback);
        }
      }
    });
  }

  /**
   * Same flow as getCardInfo, but QueryCardApi returns the card's trade records.
   */
  public static void getCardTradeRecord(final TransitCallback<Card> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t == null || !t || appInfo == null) {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        } else {
          reportSuccess(QueryCardApi.queryCardTradeRecord(appInfo, instance.getChannelSpId()), transitCallback);
        }
      }
    });
  }

  /**
   * Returns null before init; callers that dereference it then fail with a NullPointerException
   * rather than a TransitException.
   */
  public static TransitConfiguration getConfiguration() {
    return instance.configuration;
  }

  /**
   * 获取上下文
   */
  public static Context getContext() throws TransitException {
    // Code 10000 signals that init has not run; init itself calls this right after storing the
    // configuration, to start the service.
    if (null == instance.configuration) {
      throw new TransitException(10000, "请初始化SDK");
    } else {
      return instance.configuration.getContext();
    }
  }

  /**
   * Null until hasCplc has stored a CPLC query result.
   */
  public static Cplc getCplc() {
    return instance.cplc;
  }

  /**
   * 获取意见反馈详情
   */
  public static void getFeedbackDetail(final Map<String, Object> params,
      final TransitCallback<TicketDetail> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) throws TransitException {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t && appInfo != null) {
          // Writes into the caller's map, overwriting any existing appCode, userId or
          // deviceSupplier, so the map must be mutable.
          params.put("appCode", appInfo.getAppCode());
          params.put("userId", getConfiguration().getAccount());
          params.put("deviceSupplier", "2");
          TransitAPI.clientTicketDetail(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<TicketDetail>>() {
              }, 10072, "获取意见反馈详情失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 获取意见反馈列表
   */
  public static void getFeedbackList(final Map<String, Object> params,
      final TransitCallback<TicketPager> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) throws TransitException {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t && appInfo != null) {
          params.put("appCode", appInfo.getAppCode());
          params.put("userId", getConfiguration().getAccount());
          params.put("deviceSupplier", "2");
          TransitAPI.clientTicketList(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<TicketPager>>() {
              }, 10072, "获取意见反馈列表失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  public static void getHomeNotify(final TransitCallback<HomeNotifyList> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (null != t && t && null != appInfo) {
          String brand = DeviceInfo.BRAND;
          // Only the exact lowercase "huawei" is uppercased to "HUAWEI"; "Huawei" or any other
          // brand is sent unchanged.
          if(brand.equals("huawei")){
            brand = brand.toUpperCase();
          }
          TransitAPI.getHomeNotify(getConfiguration().getAppId(), appInfo.getAppCode(), brand)
              .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                  // Transport failure uses 10094 with a fixed message, without the IOException.
                  reportError(new TransitException(10094, "获取首页通知信息失败"), transitCallback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                  handleResponse(response, new TypeToken<TransitResult<HomeNotifyList>>() {
                  }, 10094, "获取首页通知信息失败", transitCallback);
                }
              });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        }
      }
    });
  }

  public static void getIssueCardFee(final CardSubType cardSubType,
      final TransitCallback<TransactionFee> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // The fee is always queried for the issueTopup order type, sent as the string form of
          // its code.
          final Order.Type issueTopup = Order.Type.issueTopup;
          TransitAPI.getTransactionFee(appInfo.getAppCode(), String.valueOf(issueTopup.getCode()), cardSubType.getCardType()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<TransactionFee>>() {
              }, 10068, issueTopup == Order.Type.issueTopup ? "获取开卡费用失败" : "获取充值费用失败",
                  transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 获取订单详情
   */
  public static void getOrderDetail(String orderNo,
      final TransitCallback<Order> transitCallback) {
    // Skips hasCplc; only the order number is needed. An empty or null number is rejected with
    // 10003 before any request.
    if (TextUtils.isEmpty(orderNo)) {
      reportError(new TransitException(10003, "订单号不能为空"), transitCallback);
      return;
    }
    TransitAPI.getOrderDetail(orderNo).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        reportError(new TransitException(10010, e), transitCallback);
      }

      @Override
      public void onResponse(Call call, Response response) {
        handleResponse(response, new TypeToken<TransitResult<Order>>() {
        }, 10066, "获取订单详情失败", transitCallback);
      }
    });
  }

  /**
   * 获取订单列表
   */
  public static void getOrderList(final String cardNo, final String beginDate,
      final String endDate, final String page, final Order.Category orderCategory,
      final TransitCallback<OrderList> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t == null || !t || appInfo == null) {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        } else {
          // The card number goes through removePrefix; the date range, page and category are
          // passed unchanged to the list request.
          TransitAPI.getOrderList(
              removePrefix(appInfo.getAppCode(), cardNo),
              appInfo.getAppCode(),
              beginDate,
              endDate,
              page,
              orderCategory).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              // A successful reply with null data becomes an empty OrderList in handleResponse
              // rather than an error.
              handleResponse(response, new TypeToken<TransitResult<OrderList>>() {
              }, 10067, "获取订单详情失败", transitCallback);
            }
          });
        }
      }
    });
  }

  /**
   * 获取支付宝授权TOKEN
   */
  public static void getPayAuthToken(final CardSubType cardSubType, final TransitCallback<String> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        // The token request needs only the app code and card type; the reply is a plain String
        // decoded under code 10065.
        if (t && appInfo != null) {
          TransitAPI.getPayAuthToken(appInfo.getAppCode(), cardSubType.getCardType()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<String>>() {
              }, 10065, "获取支付宝授权TOKEN失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  public static void getPayInputInfo(final CardSubType cardSubType, String productCode, String realTokenId,
      final TransitCallback<PayInputResultInfo> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Uses the configured app id, so init must have run; transport failure gives 10086
          // without the IOException.
          TransitAPI
              .getPayInputInfo(getConfiguration().getAppId(), appInfo.getAppCode(), cardSubType.getCardType(), productCode, realTokenId).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10086, "获取支付宝校验信息失败"), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<PayInputResultInfo>>() {
              }, 10086, "获取支付宝校验信息失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Skips hasCplc and does no input check; the card serial number is sent as given.
   */
  public static void getRefundOrderDetails(String cardSerialNo, final TransitCallback<RefundOrderDetailsInfo> transitCallback) {
    TransitAPI.getRefundOrderDetails(cardSerialNo).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        reportError(new TransitException(10091, "获取退款订单详情信息失败"), transitCallback);
      }

      @Override
      public void onResponse(Call call, Response response) {
        handleResponse(response, new TypeToken<TransitResult<RefundOrderDetailsInfo>>() {
        }, 10091, "获取退款订单详情信息失败", transitCallback);
      }
    });
  }

  public static void getSdkCardConfig(final CardSubType cardSubType,
      final TransitCallback<CardConfigInfo> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Uses the configured app id and the card type from cardSubType, which must be non-null.
          TransitAPI.getSdkCardConfig(getConfiguration().getAppId(), appInfo.getAppCode(), cardSubType.getCardType()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              // A transport failure and a rejected response both report 10080 with the same
              // message.
              reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<CardConfigInfo>>() {
              }, 10080, "获取初始化数据失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 获取SDK界面配置
   */
  public static void getSdkUIConfig(final TransitCallback<TransitResultList<AppUIConfigList>> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Requests the UI configuration list with the configured app id and stored app code.
          TransitAPI.getSdkUIConfig(getConfiguration().getAppId(), appInfo.getAppCode()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<TransitResultList<AppUIConfigList>>>() {
              }, 10080, "获取初始化数据失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        }
      }
    });
  }

  public static void getServiceCharge(String cardNo, final TransitCallback<CardRefundInfo> transitCallback) {
    // An empty card number is rejected with 10003 on the calling thread before hasCplc runs.
    if (TextUtils.isEmpty(cardNo)) {
      reportError(new TransitException(10003, "卡号不能为空"), transitCallback);
      return;
    }
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t == null || !t || appInfo == null) {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        } else {
          // The card number goes through removePrefix; the reply carries the refundable
          // service-fee details under code 10057.
          TransitAPI.getCardInfo(appInfo.getAppCode(),
              removePrefix(appInfo.getAppCode(), cardNo)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<CardRefundInfo>>() {
              }, 10057, "获取可退服务费信息失败", transitCallback);
            }
          });
        }
      }
    });
  }

  public static void getServiceNetWord(final CardSubType cardSubType, final TransitCallback<ServiceNetworkData> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Transport failure reports 10088 with a fixed message, without the IOException.
          TransitAPI.getServiceNetWord(getConfiguration().getAppId(), appInfo.getAppCode(), cardSubType.getCardType()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10088, "获取服务网点信息失败"), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<ServiceNetworkData>>() {
              }, 10088, "获取服务网点信息失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 是否有账号
   */
  public static boolean hasAccount() {
    // Returns false when getAccount throws a TransitException, returns null, or returns an empty
    // string.
    try {
      return !TextUtils.isEmpty(getConfiguration().getAccount());
    } catch (TransitException e) {
    }
    return false;
  }

  /**
   * Gate used by most operations. On an executor thread it queries the CPLC when none is cached or
   * AppInfo was missing, then calls transitCallback.onSuccess(true) on that same thread. Any
   * TransitException, from the query or thrown by that onSuccess, goes through reportError to
   * transitCallback.onError on the main thread. The callback is never given false.
   */
  public static void hasCplc(final TransitCallback<Boolean> transitCallback) {
    // AppInfo is read on the calling thread before the task runs; a null value forces a fresh CPLC
    // query even when one is already cached.
    final AppInfo appInfo = PreferenceUtils.getAppInfo();
    instance.executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          if (instance.cplc == null || appInfo == null) {
            instance.cplc = CplcApi.queryCplc(instance.getChannelSpId());
          }
          // The operation's own work, including any blocking card-API call, runs inside this try,
          // so its TransitExceptions are caught just below.
          transitCallback.onSuccess(true);
        } catch (TransitException e) {
          reportError(e, transitCallback);
        }
      }
    });
  }

  public static void init(TransitConfiguration configuration) {
    // Stored first because getContext, called on the next line, reads instance.configuration.
    instance.configuration = configuration;
    try {
      boolean start = TransitServiceLoader.getInstance().start(getContext());
      TransitLogger.e("isServiceOk " + start);
      // A failed start is only logged; init returns normally and later calls still proceed.
      if (!start) {
        TransitLogger.e("连接钱包服务出错");
      }
    } catch (TransitException e) {
      TransitLogger.e(e.getMessage());
    }
  }

  /**
   * 开卡
   */
  public static void issueCard(final String businessId,
      final TransitCallback<Boolean> transitCallback) {
    // An empty business id is rejected with 10003 before hasCplc is called.
    if (TextUtils.isEmpty(businessId)) {
      reportError(new TransitException(10003, "业务ID不能为空"), transitCallback);
      return;
    }
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // IssueCardApi runs synchronously on the executor thread, and its Boolean result is
          // posted to the main thread.
          reportSuccess(IssueCardApi.issueCard(appInfo, instance.getChannelSpId(), businessId), transitCallback);
        } else {
          onError(new TransitException(10080, "获取初始化数据失败"));
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 预开卡
   */
  public static void preIssueCard(final String businessId,
      final TransitCallback<Boolean> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Calls IssueCardApi.preIssueCard on the executor thread with the business id as given,
          // and posts its Boolean result.
          reportSuccess(IssueCardApi.preIssueCard(appInfo, instance.getChannelSpId(), businessId), transitCallback);
        } else {
          onError(new TransitException(10080, "获取初始化数据失败"));
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 查询广告信息
   */
  public static void queryAdverts(String advertPosId, String mobile,
      final TransitCallback<AdvertsList> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t == null || !t || appInfo == null) {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        } else {
          // Falls back to an empty user id when getAccount throws, so adverts can still be
          // requested without an account.
          String userId = "";
          try {
            userId = getConfiguration().getAccount();
          } catch (TransitException e) {
          }
          // The app code and the advert position are each sent as a one-element list.
          List<String> params = new ArrayList<>();
          List<String> list = new ArrayList<>();
          params.add(appInfo.getAppCode());
          list.add(advertPosId);
          TransitAPI.queryAdverts(list, mobile, userId, params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10093, "获取广告位信息失败"), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<AdvertsList>>() {
              }, 10093, "获取广告位信息失败", transitCallback);
            }
          });
        }
      }
    });
  }

  /**
   * 坏卡退款详情查询
   */
  public static void queryBadCardRefundDetails(String bizSerialNo, String cardNo,
      final TransitCallback<List<TicketRefundDetail>> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t == null || !t || appInfo == null) {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        } else {
          // TransitAPI.queryBadCardRefundDetails is called on the executor thread and its return
          // value is reported directly, with no handleResponse decoding.
          Map param = new HashMap();
          param.put("bizSerialNo", bizSerialNo);
          param.put("cardNo", cardNo);
          reportSuccess(TransitAPI.queryBadCardRefundDetails(param), transitCallback);
        }
      }
    });
  }

  /**
   * 查询坏卡历史退款记录
   */
  public static void queryBadCardRefundHistoryRecord(
      final TransitCallback<List<TicketRepair>> transitCallback) {
    // Passing three nulls makes queryBadCardRefundRecord send only the app code.
    queryBadCardRefundRecord(null, null, null, transitCallback);
  }

  /**
   * 查询坏卡退款记录
   */
  public static void queryBadCardRefundRecord(String bizSerialNo,String mobileNum,String smsCode,
      final TransitCallback<List<TicketRepair>> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }

      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t == null || !t || appInfo == null) {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        } else {
          Map param = new HashMap();
          // mobileNum and smsCode are added only with a non-null bizSerialNo; with a null
          // bizSerialNo, as from queryBadCardRefundHistoryRecord, the map holds just appCode.
          if (bizSerialNo!=null) {
            param.put("bizSerialNo", bizSerialNo);
            param.put("mobileNum",mobileNum);
            param.put("otp_code",smsCode);
          }
          param.put("appCode", appInfo.getAppCode());
          reportSuccess(TransitAPI.queryBadCardRefundRecord(param), transitCallback);
        }
      }
    });
  }

  /**
   * 查询支付渠道折扣信息
   */
  public static void queryPayChannelDiscount(String amount,
      final TransitCallback<PayChannelDiscountList> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // As in getHomeNotify, only the exact brand "huawei" is uppercased; the amount is sent
          // as given, without a digit check.
          String brand = DeviceInfo.BRAND;
          if(brand.equals("huawei")){
            brand = brand.toUpperCase();
          }
          TransitAPI
              .queryPayChannelDiscount(getConfiguration().getAppId(), appInfo.getAppCode(),amount,brand)
              .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                  // Transport failure reports 10089 with a fixed message, without the IOException.
                  reportError(new TransitException(10089, "获取支付渠道优惠信息"), transitCallback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                  handleResponse(response, new TypeToken<TransitResult<PayChannelDiscountList>>() {
                  }, 10089, "获取支付渠道优惠信息", transitCallback);
                }
              });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 实名认证
   */
  public static void realNameVerify(final CardSubType cardSubType, final String name,
      final String idCard, final TransitCallback<RealNameVerifyInfo> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Resolves the app code and card type here, then hands off to realNameVerifyImpl for the
          // request itself.
          realNameVerifyImpl(appInfo.getAppCode(), cardSubType.getCardType(), name, idCard, transitCallback);
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * Public and free of hasCplc, so it can be called directly when the app code and card type are
   * known; it reads the app id from the configuration, so init must have run.
   */
  public static void realNameVerifyImpl(String appCode, String cardType, String name,
      String idCard, final TransitCallback<RealNameVerifyInfo> transitCallback) {
    TransitAPI
        .realNameVerify(getConfiguration().getAppId(), appCode, cardType, name, idCard)
        .enqueue(new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
            // Transport failure reports 10087 with a fixed message, without the IOException.
            reportError(new TransitException(10087, "实名认证失败"), transitCallback);
          }

          @Override
          public void onResponse(Call call, Response response) {
            handleResponse(response, new TypeToken<TransitResult<RealNameVerifyInfo>>() {
            }, 10087, "实名认证失败", transitCallback);
          }
        });
  }

  /**
   * 充值
   */
  public static void recharge(final String cardNo, final TransitCallback<Boolean> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // RechargeApi runs synchronously on the executor thread with the channel
          // service-provider id; its Boolean result is posted to the caller.
          reportSuccess(RechargeApi.rechargeCard(appInfo, instance.getChannelSpId(), cardNo), transitCallback);
        } else {
          onError(new TransitException(10080, "获取初始化数据失败"));
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  public static void refund(final String identity, final String cardNo, final CardSubType cardSubType,
      final TransitCallback<OrderNo> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // The identity, card number and card type go to the refund request as given; the reply
          // is an OrderNo decoded under 10058.
          TransitAPI.refund(appInfo.getAppCode(),identity,cardNo,cardSubType.getCardType()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<OrderNo>>() {
              }, 10058, "申请退服务费失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  public static void refundBadCard(final String mobileNum, final String smsCode, final CardSubType cardSubType,
      final TransitCallback<Boolean> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Builds a raw map for the refund call; paymentMethod is fixed to "3", and the card type
          // comes from cardSubType, which must be non-null.
          Map param = new HashMap();
          param.put("bizSerialNo", mobileNum);
          param.put("authCode", smsCode);
          param.put("paymentMethod", "3");
          param.put("cardSubType", cardSubType.getCardType());
          // TransitAPI.refundBadCard is called on the executor thread, and its return value is
          // reported as the result.
          reportSuccess(TransitAPI.refundBadCard(param), transitCallback);
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  ////////////////////////////////feedback///////////////////////////

  /**
   * 删除图片
   */
  public static void removeImage(final String ticketFileId,
      TransitCallback<Map<String, String>> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) throws TransitException {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t && appInfo != null) {
          // A fresh map carries the single file id wrapped in a one-element String array, together
          // with an empty ticketId.
          Map<String, Object> params = new HashMap<>();
          params.put("appCode", appInfo.getAppCode());
          params.put("userId", getConfiguration().getAccount());
          params.put("deviceSupplier", "2");
          params.put("ticketId", "");
          params.put("ticketFileIds", new String[]{ticketFileId});
          TransitAPI.removeFile(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
              }, 10072, "图片删除失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 尝试解决问题
   */
  public static void resolveTicket(String ticketId,
      final TransitCallback<Map<String, String>> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) throws TransitException {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          // Unlike the feedback calls that take a caller map, this builds its own map, so nothing
          // the caller owns is changed.
          Map<String, Object> params = new HashMap<>();
          params.put("appCode", appInfo.getAppCode());
          params.put("userId", getConfiguration().getAccount());
          params.put("deviceSupplier", "2");
          params.put("ticketId", ticketId);
          TransitAPI.clientResolve(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
              }, 10072, "尝试解决问题反馈出错", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 发送反馈
   */
  public static void sendFeedback(final Map<String, Object> params,
      final TransitCallback<Map<String, String>> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) throws TransitException {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t && appInfo != null) {
          // Adds the app and device fields to the caller's mutable map; deviceId is the cached
          // CPLC string, or empty when none is cached.
          params.put("appCode", appInfo.getAppCode());
          params.put("openUserId", getConfiguration().getAccount());
          params.put("deviceSupplier", "2");
          params.put("brand", DeviceInfo.BRAND);
          params.put("appCodeName", appInfo.getAppCodeName());
          params
              .put("deviceId", instance.cplc == null ? "" : instance.cplc.getCplc());
          params.put("iOSVersion", DeviceInfo.OS_VERSION);
          TransitAPI.feedback(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
              }, 10072, "发送意见反馈失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 发送验证码
   */
  public static void sendValidateCode(final String mobile,
      final TransitCallback<Boolean> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t != null && t && appInfo != null) {
          Map<String, Object> params = new HashMap<>();
          // The phone number is the only parameter, and the return value of TransitAPI.sendMessage
          // is reported directly on success.
          params.put("phone_number", mobile);
          reportSuccess(TransitAPI.sendMessage(params), transitCallback);
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"), transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 设置账号
   */
  public static void setAccount(String account, String token) {
    // Requires init, since getConfiguration is null before it.
    getConfiguration().setAccount(account, token);
  }

  /**
   * 查看文件
   */
  public static void showFile(String filename,
      final TransitCallback<TicketFileList> transitCallback) {
    // Skips hasCplc and AppInfo; only the file name is sent, and the reply is decoded as a
    // TicketFileList under 10072.
    TransitAPI.showFile(filename).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        reportError(new TransitException(10010, e), transitCallback);
      }

      @Override
      public void onResponse(Call call, Response response) {
        handleResponse(response, new TypeToken<TransitResult<TicketFileList>>() {
        }, 10072, "获取图片失败", transitCallback);
      }
    });
  }


  /**
   * 上传图片
   */
  public static void uploadImage(String filename, String base64File,
      final TransitCallback<TicketFile> transitCallback) {
    hasCplc(new TransitCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean t) throws TransitException {
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        if (t && appInfo != null) {
          // The image travels as a Base64 string with its file name, and ticketId is sent empty.
          Map<String, Object> params = new HashMap<>();
          params.put("appCode", appInfo.getAppCode());
          params.put("userId", getConfiguration().getAccount());
          params.put("deviceSupplier", "2");
          params.put("file", base64File);
          params.put("fileName", filename);
          params.put("ticketId", "");
          TransitAPI.clientUpload(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              reportError(new TransitException(10010, e), transitCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
              handleResponse(response, new TypeToken<TransitResult<TicketFile>>() {
              }, 10072, "图片上传失败", transitCallback);
            }
          });
        } else {
          reportError(new TransitException(10080, "获取初始化数据失败"),
              transitCallback);
        }
      }

      @Override
      public void onError(TransitException error) {
        reportError(error, transitCallback);
      }
    });
  }

  /**
   * 解析接口响应，并在主线程回调结果
   */
  public static <T> void handleResponse(Response response, TypeToken<TransitResult<T>> typeToken,
      int errorCode, String message,
      final TransitCallback<T> transitCallback) {
    // Returns at once when there is no callback to notify.
    if (transitCallback == null) {
      return;
    }
    // The body is read and parsed on the calling thread, and the callback is invoked on the main
    // thread.
    {
      try {
        // A non-2xx response is closed and reported as 10012 with the HTTP status message,
        // whatever errorCode the caller passed.
        if (!response.isSuccessful()) {
          response.close();
          throw new TransitException(10012, response.message());
        }
        ResponseBody body = response.body();
        if (null == body) {
          return;
        }
        // body.string() reads the whole body; a read failure surfaces as IOException and becomes
        // 10011.
        String content = body.string();
        if (!TextUtils.isEmpty(content)) {
          TransitResult<T> result = new Gson().fromJson(content, typeToken.getType());
          // isAtsOK separates success from a server-side failure; on failure the server's own
          // message is reported under the caller's errorCode.
          if (result.isAtsOK()) {
            T t = result.getData();
            if (t != null) {
              reportSuccess(t, transitCallback);
              return;
            }
            // Gson parameterized types compare by structure, so this matches any TransitResult of
            // OrderList token; a successful order-list reply with null data becomes an empty
            // OrderList instead of an error.
            if (typeToken.getType().equals(new TypeToken<TransitResult<OrderList>>() {
            }.getType())) {
              reportSuccess((T) new OrderList(new ArrayList<>()), transitCallback);
              return;
            }
            // For any other type, a successful reply with null data is reported as 10012.
            throw new TransitException(10012, "错误的返回值");
          } else {
            throw new TransitException(errorCode, result.getMessage());
          }
        } else {
          // An empty body uses the caller's code and fixed text, for example 10068 with the
          // order-creation message.
          throw new TransitException(errorCode, message);
        }
      } catch (IOException e) {
        reportError(new TransitException(10011, e), transitCallback);
      } catch (TransitException e) {
        reportError(e, transitCallback);
      } catch (Exception e) {
        // Anything else, such as a JsonSyntaxException from malformed JSON or a
        // NullPointerException when the body is the JSON literal null, becomes 99999.
        reportError(new TransitException(99999, "未知异常"), transitCallback);
      }
    }
  }

  public static <T> void reportError(TransitException exception,
      final TransitCallback<T> callback) {
    // Every error is logged, even when there is no callback; onError is then posted to the main
    // thread.
    TransitLogger.e(exception.getLocalizedMessage(), exception);
    if (callback != null) {
      mainHandler.post(() -> callback.onError(exception));
    }
  }

  public static <T> void reportSuccess(T data, final TransitCallback<T> callback) {
    // callback must be non-null, because it is used without a check. A TransitException thrown by
    // onSuccess is passed to the same callback's onError on the main thread, without logging.
    mainHandler.post(() -> {
      try {
        callback.onSuccess(data);
      } catch (TransitException e) {
        callback.onError(e);
      }
    });
  }

  public final String getChannelSpId() {
    try {
      String spId;
      // The first matching maker wins: Xiaomi uses the app package name, OPPO and OnePlus share
      // the OPPO configuration, and vivo, Samsung, Honor and Huawei read their own. Honor is
      // tested before Huawei.
      if (CoreUtils.isXiaomi()) {
        spId = getContext().getPackageName();
      } else if ((CoreUtils.isOppo() && getConfiguration().getOppoConfiguration() != null) || (
          CoreUtils.isOnePlus() && getConfiguration().getOppoConfiguration() != null)) {
        spId = getConfiguration().getOppoConfiguration().getSpId();
      } else if (CoreUtils.isVivo() && getConfiguration().getVivoConfiguration() != null) {
        spId = getConfiguration().getVivoConfiguration().getSpId();
      } else if (CoreUtils.isSamsung() && getConfiguration().getSamsungConfiguration() != null) {
        spId = getConfiguration().getSamsungConfiguration().getSpId();
      } else if (CoreUtils.isHonor() && getConfiguration().getHonorConfiguration() != null) {
        spId = getConfiguration().getHonorConfiguration().getSpId();
      } else if (CoreUtils.isHuawei() && getConfiguration().getHuaweiConfiguration() != null) {
        spId = getConfiguration().getHuaweiConfiguration().getSpId();
      } else {
        // Reached when no branch matches, including a recognised maker whose configuration object
        // is null; reported as 10050 with Build.MANUFACTURER.
        throw new TransitException(10050, "不支持的设备 - " + Build.MANUFACTURER);
      }
      if (TextUtils.isEmpty(spId)) {
        throw new TransitException(10050, "不支持的设备 - " + Build.MANUFACTURER);
      }
      return spId;
    } catch (Throwable localThrowable) {
      // Rethrows the original throwable, such as the 10050 TransitException or 10000 from
      // getContext, without a throws clause; callers inside hasCplc's try still catch it as a
      // TransitException.
      throw sneakyThrow(localThrowable);
    }
  }

  public static boolean isLoggable() {
    // False while the configuration is null, that is before init.
    return getConfiguration() != null && getConfiguration().isLoggable();
  }

  /**
   * 去掉卡号前缀
   */
  public static String removePrefix(String appCode, String cardNo) {
    // Strips the first three characters only for app code "1575" with a card starting "310":
    // "3101234" becomes "1234". Other inputs are returned unchanged.
    if(appCode.equals("1575") && cardNo.startsWith("310")){
      return cardNo.substring(3);
    }
    return cardNo;
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original object is thrown unchanged; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
