(function () {
    if (window.JHAPI) {
        return;
    }
    var callbacks = {};
    var port = 1;
    window.JHAPI = {
        call: function (method, params, callback) {
            var sn = port++;
            callbacks[sn] = callback;
            prompt("JSBridge://base:" + sn + "/" + method + "?" + JSON.stringify(params || {}));
        },
        onFinish: function (sn, result) {
            var callback = callbacks[sn];
            delete callbacks[sn];
            if (typeof callback === "function") {
                callback(result);
            }
        }
    };
})();
